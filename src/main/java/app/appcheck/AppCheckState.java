/*
 * A single mutable flag whose starting value comes from the constructor.
 */
package app.appcheck;

public final class AppCheckState {

	// Data collection; read and written under this object's lock.
	public boolean enabled;

	public AppCheckState(boolean enabled) {
		this.enabled = enabled;
	}
}
