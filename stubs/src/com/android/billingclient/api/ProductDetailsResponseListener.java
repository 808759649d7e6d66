// Stand-in: Play Billing's listener of a product details query (see e3/b_2).
package com.android.billingclient.api;

import java.util.List;

import e3.e_2;

public interface ProductDetailsResponseListener {
    void a(BillingResult billingResult, List<e_2> productDetails);
}
