// Stand-in: Play Billing's AcknowledgePurchaseParams, under the name BillingRepository uses (see e3/b_2).
package F4;

public class n_2 {
    public String b;
}
