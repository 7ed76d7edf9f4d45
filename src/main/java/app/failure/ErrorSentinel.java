package app.failure;

// Stands for a result that failed with error.
public final class ErrorSentinel {

	public final Throwable error;

	public ErrorSentinel(Throwable error) {
		this.error = error;
	}
}
