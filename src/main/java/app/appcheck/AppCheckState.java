package app.appcheck;

public final class AppCheckState {

	// Whether data collection is enabled; read and written under this object's lock.
	public boolean enabled;

	public AppCheckState(boolean enabled) {
		this.enabled = enabled;
	}
}
