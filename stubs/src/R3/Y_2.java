// Stand-in: Play Billing's acknowledge call, under the name BillingRepository uses (see e3/b_2).
package R3;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import java.util.concurrent.Callable;

import F4.n_2;
import e3.b_2;

public class Y_2 implements Callable<Void> {
    private final b_2 client;
    private final n_2 params;
    private final AcknowledgePurchaseResponseListener listener;

    public Y_2(b_2 client, n_2 params, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(client.acknowledge(params.b));
        return null;
    }
}
