// Stand-in: Play Billing's purchases query call, under the name BillingRepository uses (see e3/b_2).
package e3;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.concurrent.Callable;

public class j_2 implements Callable<Void> {
    private final b_2 client;
    private final PurchasesResponseListener listener;

    public j_2(b_2 client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(com.android.billingclient.api.b_2.a, client.ownedPurchases());
        return null;
    }
}
