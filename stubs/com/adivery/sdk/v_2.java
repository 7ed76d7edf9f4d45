// Stand-in for the Adivery ad SDK's initializer: no ads and no network, it only logs.
package com.adivery.sdk;

import android.app.Application;

import java.util.logging.Logger;

public class v_2 {

	public static void a(Application application, String appId, v_2 initializer) {
		Logger.getLogger(v_2.class.getName()).info("Ads would start for " + appId + " in " + application.getPackageName());
	}
}
