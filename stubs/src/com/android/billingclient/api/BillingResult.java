// Stand-in: Play Billing's BillingResult (response code, debug message) under the field names the app uses (see e3/b_2).
package com.android.billingclient.api;

public class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
