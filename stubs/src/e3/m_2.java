// Stand-in: Play Billing's billing-event log entries, under the name BillingRepository uses (see e3/b_2).
package e3;

import com.android.billingclient.api.BillingResult;

public class m_2 {
    public static String a(int reason, int operation, BillingResult result) {
        return "reason " + reason + ", operation " + operation + ", response " + result.a;
    }

    public static String b(int operation) {
        return "operation " + operation;
    }
}
