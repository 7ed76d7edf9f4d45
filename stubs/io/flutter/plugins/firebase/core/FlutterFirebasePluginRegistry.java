// Stand-in for FlutterFire's plugin registry; this program's one registered plugin is messaging.
package io.flutter.plugins.firebase.core;

import app.firebase.LazyAppState;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class FlutterFirebasePluginRegistry {

	// Each registered plugin's constants for app, by channel name.
	public static Future<Map<String, Object>> getPluginConstantsForFirebaseApp(LazyAppState app) {
		// Answers only for messaging; FlutterFire asks every registered plugin.
		Map<String, Object> messaging = Map.of("AUTO_INIT_ENABLED", FirebaseMessaging.getInstance().isAutoInitEnabled());
		return CompletableFuture.completedFuture(Map.of("plugins.flutter.io/firebase_messaging", messaging));
	}
}
