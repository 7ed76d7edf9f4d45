/*
 * Runs the wrapped command; kind only travels along with it.
 */
package app.executor;

// Equality stays identity, so removeLastOccurrence takes this very task.
public final class QueuedTask implements Runnable {

	public final int kind;
	public final Runnable command;

	public QueuedTask(int kind, Runnable command) {
		this.kind = kind;
		this.command = command;
	}

	@Override
	public final void run() {
		command.run();
	}
}
