// Stand-in for Firebase Cloud Messaging, reaching no server: it keeps the auto-init setting.
package com.google.firebase.messaging;

public class FirebaseMessaging {

	private static final FirebaseMessaging instance = new FirebaseMessaging();

	public final AutoInit e = new AutoInit();

	public static FirebaseMessaging getInstance() {
		return instance;
	}

	public void i(boolean enabled) {
		e.enabled = enabled;
	}

	public static class AutoInit {

		volatile boolean enabled = true;

		public boolean i() {
			return enabled;
		}
	}
}
