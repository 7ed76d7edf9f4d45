package app.util;

public final class NullChecks {

	public static void checkNotNull(Object reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
	}
}
