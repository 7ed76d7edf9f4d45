/*
 * Mutable reply record for one app: name, options, data-collection flag and per-plugin constants.
 */
package app.firebasecore;

import java.util.Map;

public final class FirebaseAppData {

	public String name;
	public AppScope options;
	public Boolean dataCollectionEnabled;
	public Map pluginConstants;
}
