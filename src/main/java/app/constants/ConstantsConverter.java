/*
 * Blocks until the Future completes and returns its value; failures surface as ExecutionException
 * or InterruptedException.
 */
package app.constants;

import java.util.concurrent.Future;

public final class ConstantsConverter {

	public static Object resolve(Future future) throws Exception {
		return future.get();
	}
}
