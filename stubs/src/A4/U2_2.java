// Stand-in: Play Billing's purchases query timeout, under the name BillingRepository uses (see e3/b_2).
package A4;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Collections;

import e3.b_2;

public class U2_2 implements Runnable {
    private final PurchasesResponseListener listener;

    public U2_2(b_2 client, PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(com.android.billingclient.api.b_2.k, Collections.emptyList());
    }
}
