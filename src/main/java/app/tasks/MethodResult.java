/*
 * Two-way reply: success with any value, null included, or error with a Throwable.
 */
package app.tasks;

public interface MethodResult {

	void success(Object result);

	void error(Throwable error);
}
