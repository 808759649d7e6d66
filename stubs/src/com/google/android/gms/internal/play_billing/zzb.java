// Stand-in: Play Billing's internal logger, under the names BillingRepository uses (see e3/b_2).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class zzb {
    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
