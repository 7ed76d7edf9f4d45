/*
 * One-method sink for a result value, which may be null.
 */
package app.result;

public interface ResultCallback {

	void onResult(Object value);
}
