// Stand-in: Play Billing's pending-purchases parameters, under the name BillingRepository uses (see e3/b_2).
package i7;

public class x_2 {
    public x_2(int flags) {
    }
}
