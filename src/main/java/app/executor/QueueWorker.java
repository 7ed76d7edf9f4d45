/*
 * Drains a SequentialExecutor's queue one task at a time. It takes the queue's lock only to poll
 * and to change runState, so the tasks themselves run without that lock. A run that finds runState
 * already at 4 returns at once; otherwise it sets 4, and it sets 1 when it finds the queue empty.
 */
package app.executor;

import java.util.logging.Level;

// The single drainer of a SequentialExecutor's queue.
public final class QueueWorker implements Runnable {

	public final SequentialExecutor executor;

	public QueueWorker(SequentialExecutor executor) {
		this.executor = executor;
	}

	@Override
	public final void run() {
		synchronized (executor.queue) {
			if (executor.runState == 4) {
				return;
			}
			// runSequence rises once for each drain that actually starts.
			executor.runSequence++;
			executor.runState = 4;
		}
		while (true) {
			Runnable task;
			synchronized (executor.queue) {
				task = (Runnable) executor.queue.poll();
				if (task == null) {
					executor.runState = 1;
					return;
				}
			}
			try {
				task.run();
			} catch (RuntimeException e) {
				// A RuntimeException is logged and the loop goes on, so one failing task does not
				// stop the tasks queued after it.
				SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e);
			}
		}
	}
}
