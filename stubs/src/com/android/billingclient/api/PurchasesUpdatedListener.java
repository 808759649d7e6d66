// Stand-in: Play Billing's listener of purchases made in the billing flow (see e3/b_2).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
