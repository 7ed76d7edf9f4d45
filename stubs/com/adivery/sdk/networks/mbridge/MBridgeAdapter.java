// Stand-in for the Adivery ad SDK's Mintegral adapter: no ads and no network, it only logs.
package com.adivery.sdk.networks.mbridge;

import com.mbridge.msdk.system.MBridgeSDKImpl;

import java.util.Map;
import java.util.logging.Logger;

public class MBridgeAdapter {

	public static void a(MBridgeSDKImpl sdk, Map settings, MBridgeAdapter adapter) {
		Logger.getLogger(MBridgeAdapter.class.getName()).info("Mintegral would start with " + settings);
	}
}
