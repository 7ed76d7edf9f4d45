/*
 * Copies four named entries of an options map into an AppScope; missing keys give null fields, and
 * a null map throws NullPointerException.
 */
package app.firebasecore;

import java.util.Map;

public final class FirebaseAppRegistry {

	public static AppScope toScope(Map<String, String> options) {
		return new AppScope(options.get("apiKey"), options.get("appId"), options.get("messagingSenderId"), options.get("projectId"));
	}
}
