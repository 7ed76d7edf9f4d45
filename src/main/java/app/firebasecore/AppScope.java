/*
 * Immutable set of the four option strings that FirebaseAppRegistry.toScope reads; a key absent
 * from the map leaves its field null.
 */
package app.firebasecore;

public final class AppScope {

	public final String apiKey;
	public final String appId;
	public final String messagingSenderId;
	public final String projectId;

	public AppScope(String apiKey, String appId, String messagingSenderId, String projectId) {
		this.apiKey = apiKey;
		this.appId = appId;
		this.messagingSenderId = messagingSenderId;
		this.projectId = projectId;
	}
}
