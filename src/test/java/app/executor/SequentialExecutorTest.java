/*
 * Checks that SequentialExecutor hands a burst of tasks to its delegate as one drainer, runs them
 * in order past a failing one, rejects null, and keeps nothing queued when the delegate refuses.
 */
package app.executor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;

public class SequentialExecutorTest {

	@Test
	public void runsTasksInOrderThroughOneDrainerAndHandlesFailures() {
		List<Runnable> delegated = new ArrayList<>();
		List<Integer> ran = new ArrayList<>();
		// The delegate only records what it is given, so the test decides when the drain runs.
		SequentialExecutor executor = new SequentialExecutor(delegated::add);
		executor.execute(() -> ran.add(1));
		executor.execute(() -> { throw new IllegalStateException(); });
		executor.execute(() -> ran.add(3));
		// Three executes but one hand-off: tasks queued while a drain is pending go with that
		// drain.
		assertEquals(1, delegated.size());
		delegated.get(0).run();
		// Task 2's exception is logged, not rethrown, so task 3 still runs.
		assertEquals(List.of(1, 3), ran);
		// 1 is the state QueueWorker sets when it finds the queue empty.
		assertEquals(1, executor.runState);
		assertThrows(NullPointerException.class, () -> executor.execute(null));

		SequentialExecutor rejecting = new SequentialExecutor(r -> { throw new RejectedExecutionException(); });
		assertThrows(RejectedExecutionException.class, () -> rejecting.execute(() -> {}));
		// The refused task is not left behind in the queue.
		assertTrue(rejecting.queue.isEmpty());
	}
}
