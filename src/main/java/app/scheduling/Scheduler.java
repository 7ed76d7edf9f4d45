/*
 * Gives callers one shared monitor, so guarded tasks never overlap; nested calls still work
 * because the monitor is reentrant.
 */
package app.scheduling;

public final class Scheduler {

	// Runs task under this scheduler's lock.
	public final synchronized void runGuarded(Runnable task) {
		task.run();
	}
}
