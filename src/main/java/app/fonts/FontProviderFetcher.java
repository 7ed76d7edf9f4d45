/*
 * Looks up content providers that answer the emoji-font intent and turns the first one from a
 * system app into a FontProviderState ready to load from it.
 */
package app.fonts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import app.emoji.FontProviderResult;
import app.emoji.FontProviderState;

public final class FontProviderFetcher {

	// The first system app's provider of the emoji font, or null where the device has none.
	public static FontProviderResult fetch(Context context) {
		Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
		for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
			ProviderInfo provider = info.providerInfo;
			// Providers of apps without FLAG_SYSTEM are skipped, so an ordinary installed app
			// never becomes the font source; among system apps, the package manager's result order
			// decides.
			if ((provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				// The query string is fixed; the authority and package come from the provider that
				// matched.
				FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
				return new FontProviderResult(new FontProviderState(context, request));
			}
		}
		return null;
	}
}
