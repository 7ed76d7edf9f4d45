// Stand-in for the Mintegral ad SDK: a type only.
package com.mbridge.msdk.system;

public class MBridgeSDKImpl {
}
