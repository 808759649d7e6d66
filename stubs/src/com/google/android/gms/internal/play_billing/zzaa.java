// Stand-in: Play Billing's internal precondition check, under the name BillingRepository uses (see e3/b_2).
package com.google.android.gms.internal.play_billing;

public class zzaa {
    public static void zzc(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
