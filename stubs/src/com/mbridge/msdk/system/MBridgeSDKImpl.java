// Stand-in for the Mintegral ads SDK (see com/mbridge/msdk/out/MBridgeSDKFactory.java).
package com.mbridge.msdk.system;

import android.content.Context;

public class MBridgeSDKImpl {
    private int consentStatus;
    private boolean doNotTrack;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }

    public boolean getDoNotTrackStatus() {
        return doNotTrack;
    }
}
