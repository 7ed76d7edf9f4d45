package app.tasks;

// The caller's reply to a method call.
public interface MethodResult {

	void success(Object result);

	void error(Throwable error);
}
