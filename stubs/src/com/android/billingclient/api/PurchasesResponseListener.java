// Stand-in: Play Billing's listener of a purchases query, with the method name the app calls (see e3/b_2).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
