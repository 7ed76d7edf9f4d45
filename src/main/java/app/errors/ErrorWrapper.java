package app.errors;

import app.failure.ErrorSentinel;

public final class ErrorWrapper {

	public static ErrorSentinel failure(Throwable error) {
		return new ErrorSentinel(error);
	}
}
