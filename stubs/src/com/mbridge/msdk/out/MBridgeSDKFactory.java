// Stand-in for the Mintegral ads SDK (not served): the privacy calls the app makes, kept in memory.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

public class MBridgeSDKFactory {
    private static final MBridgeSDKImpl sdk = new MBridgeSDKImpl();

    public static MBridgeSDKImpl getMBridgeSDK() {
        return sdk;
    }
}
