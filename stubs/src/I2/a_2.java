// Stand-in: Play Billing's acknowledge timeout, under the name BillingRepository uses (see e3/b_2).
package I2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import e3.b_2;

public class a_2 implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public a_2(b_2 client, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(com.android.billingclient.api.b_2.k);
    }
}
