/*
 * Holds a Firebase app's name and options, an App Check state that starts enabled, and a deleted
 * flag that checkNotDeleted turns into an IllegalStateException naming the app. deleted is
 * volatile, so a deletion made on one thread is seen by checks on another.
 */
package app.firebase;

import app.appcheck.AppCheckState;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class LazyAppState {

	public final String name;
	public final Map<String, String> options;
	public final AtomicReference<AppCheckState> appCheckState = new AtomicReference<>(new AppCheckState(true));
	public volatile boolean deleted;

	public LazyAppState(String name, Map<String, String> options) {
		this.name = name;
		this.options = options;
	}

	public final void checkNotDeleted() {
		if (deleted) {
			throw new IllegalStateException("FirebaseApp " + name + " was deleted");
		}
	}
}
