package app.firebasecore;

import app.firebase.LazyAppState;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAppRegistry {

	// The apps by name.
	public static final HashMap<String, LazyAppState> registry = new HashMap<>();

	public static AppScope toScope(Map<String, String> options) {
		return new AppScope(options.get("apiKey"), options.get("appId"), options.get("messagingSenderId"), options.get("projectId"));
	}
}
