package app.failure;

public final class ErrorSentinel {

	public final Throwable error;

	public ErrorSentinel(Throwable error) {
		this.error = error;
	}
}
