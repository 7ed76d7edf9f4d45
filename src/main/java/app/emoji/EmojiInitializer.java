/*
 * Carries the Context that emoji font setup starts from.
 */
package app.emoji;

import android.content.Context;

public final class EmojiInitializer {

	public final Context context;

	public EmojiInitializer(Context context) {
		this.context = context;
	}
}
