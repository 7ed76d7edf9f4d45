// Stand-in for Firebase Cloud Messaging, reaching no server: it keeps the auto-init setting.
package com.google.firebase.messaging;

public class FirebaseMessaging {

	private static final FirebaseMessaging instance = new FirebaseMessaging();

	// On at first, as in Firebase.
	private volatile boolean autoInitEnabled = true;

	/**
	 * Works without a FirebaseApp, unlike Firebase, which throws.
	 */
	public static FirebaseMessaging getInstance() {
		return instance;
	}

	public void setAutoInitEnabled(boolean enabled) {
		autoInitEnabled = enabled;
	}

	public boolean isAutoInitEnabled() {
		return autoInitEnabled;
	}
}
