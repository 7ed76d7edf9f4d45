/*
 * Passes one font-load outcome on to an InitCallback, then shuts down the pool it was given,
 * whichever way the load ended.
 */
package app.emoji;

import android.provider.FontsContract.FontInfo;

import app.callback.InitCallback;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoadCallback {

	public final InitCallback callback;
	public final ThreadPoolExecutor executor;

	public FontLoadCallback(InitCallback callback, ThreadPoolExecutor executor) {
		this.callback = callback;
		this.executor = executor;
	}

	public final void onLoaded(FontInfo[] fonts) {
		callback.onLoaded(fonts);
		// shutdown lets work already submitted finish but refuses new tasks, so a caller can
		// awaitTermination on the pool.
		executor.shutdown();
	}

	public final void onFailure(Throwable error) {
		callback.onFailure(error);
		executor.shutdown();
	}
}
