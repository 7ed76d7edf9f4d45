/*
 * Serializes commands onto a delegate Executor: each command goes into a shared queue guarded by
 * that queue's own monitor, and a single QueueWorker is handed to the delegate to drain it. The
 * runState value, read and written under the same lock, decides whether a call submits the worker
 * or only enqueues.
 */
package app.executor;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {

	public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

	public final Executor delegate;

	public final ArrayDeque queue = new ArrayDeque();

	public int runState = 1;

	public long runSequence = 0L;

	public final QueueWorker drainer = new QueueWorker(this);

	public SequentialExecutor(Executor executor) {
		Preconditions.checkNotNull(executor);
		this.delegate = executor;
	}

	@Override public final void execute(Runnable command) {
		
		Preconditions.checkNotNull(command);

		QueuedTask task;
		long currentSequence;
		synchronized (queue) {
			int state = runState;
			// States 3 and 4: the worker is already scheduled, so the task is only queued.
			if (state == 4 || state == 3) {
				queue.add(command);
				return;
			}
			// The sequence captured here lets the final step promote state 2 to 3 only if
			// runSequence has not changed since this submission.
			currentSequence = runSequence;
			task = new QueuedTask(0, command);
			queue.add(task);
			runState = 2;
		}
		try {
				
			delegate.execute(drainer);
			
		} catch (Error | RuntimeException e) {
			
			boolean removed = false;
			synchronized (queue) {
				int state = runState;
				if ((state == 1 || state == 2) && queue.removeLastOccurrence(task)) {
					removed = true;
				}
				// A RejectedExecutionException is swallowed only when the task could not be
				// withdrawn from the queue; any other failure, or a withdrawn task, is rethrown.
				if (!(e instanceof RejectedExecutionException) || removed) {
					throw e;
				}
			}
			return;
		}

		if (runState != 2) {
			return;
		}
		synchronized (queue) {
			if (runSequence == currentSequence && runState == 2) {
				runState = 3;
			}
		}
	}

	@Override
	public final String toString() {
		return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
	}
}
