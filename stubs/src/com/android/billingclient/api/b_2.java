// Stand-in: Play Billing's fixed billing results, under the names BillingRepository uses (see e3/b_2).
package com.android.billingclient.api;

public class b_2 {
    public static final BillingResult a = new BillingResult(0, "");
    public static final BillingResult b = new BillingResult(-2, "Acknowledging is not supported.");
    public static final BillingResult c = new BillingResult(3, "Billing is not available: no payment can be made here.");
    public static final BillingResult e = new BillingResult(5, "Invalid product type.");
    public static final BillingResult g = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult k = new BillingResult(-3, "Timeout communicating with service.");
}
