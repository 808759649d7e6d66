// Stand-in for Google Mobile Ads (play-services-ads 25.x does not resolve here): the public calls the app makes.
// Ads are a service that is not rebuilt; this stand-in serves plain local ads and reaches no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;
    private static boolean appMuted;

    public static synchronized void initialize(Context context) {
        initialized = true;
    }

    public static synchronized void setAppMuted(boolean muted) {
        if (!initialized) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to setting app muted state.");
        }
        appMuted = muted;
    }
}
