/*
 * Pairs an optional Context with a Handler on the main looper, so background work can post results
 * to the main thread.
 */
package app.icons;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppContextHolder {

	// null while no app is attached.
	public final Context context;

	public final Handler handler = new Handler(Looper.getMainLooper());

	public AppContextHolder(Context context) {
		this.context = context;
	}
}
