// Stand-in: Play Billing's listener of an acknowledgement, with the method name the app calls (see e3/b_2).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void a(BillingResult billingResult);
}
