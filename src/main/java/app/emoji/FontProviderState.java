/*
 * Fetches the emoji font family from a font provider and reports it to a FontLoadCallback, using
 * the executor held in executor. That field must be set, under lock, before load is called. load
 * reads it once under the lock and hands the fetch off, so the caller returns without waiting.
 */
package app.emoji;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;
import android.provider.FontsContract.FontFamilyResult;
import android.provider.FontsContract.FontInfo;

import java.util.concurrent.Executor;

public final class FontProviderState {

	public final Context context;
	public final FontRequest request;
	public final Object lock = new Object();

	// The executor load runs on, set under lock.
	public Executor executor;

	public FontProviderState(Context context, FontRequest request) {
		this.context = context;
		this.request = request;
	}

	public final void load(FontLoadCallback callback) {
		Executor target;
		synchronized (lock) {
			target = executor;
		}
		// A null executor throws NullPointerException here on the caller's thread, before any
		// callback runs.
		target.execute(() -> {
			FontInfo[] fonts;
			try {
				FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
				// Any status other than STATUS_OK becomes an exception, so onFailure is the one
				// path for every load failure.
				if (result.getStatusCode() != FontFamilyResult.STATUS_OK) {
					throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
				}
				fonts = result.getFonts();
			} catch (Throwable error) {
				callback.onFailure(error);
				return;
			}
			// Kept outside the try so that an exception thrown by onLoaded is not reported again
			// as a load failure.
			callback.onLoaded(fonts);
		});
	}
}
