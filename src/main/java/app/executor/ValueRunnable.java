/*
 * Delivers one value, fixed at construction, to a ResultCallback when run, so a result can be
 * posted to another thread; kind only travels along.
 */
package app.executor;

import app.result.ResultCallback;

public final class ValueRunnable implements Runnable {

	public final ResultCallback callback;
	public final int kind;
	public final Object value;

	public ValueRunnable(ResultCallback callback, int kind, Object value) {
		this.callback = callback;
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final void run() {
		callback.onResult(value);
	}
}
