// Stand-in for Google Play Billing's client (com.android.billingclient), under the obfuscated names that
// app/billing/BillingRepository.kt uses: billing is a service that is not rebuilt. It keeps a local store that
// nobody can pay in: it answers unpaid, and only a test's own call (setPaidForTest) makes the product owned.
package e3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import i7.x_2;

public class b_2 {
    private static final List<Purchase> owned = new ArrayList<>();

    /** The only way to pay: a test's own call. Owned products are kept for every client, like the store's. */
    public static void setPaidForTest(boolean paid) {
        synchronized (owned) {
            owned.clear();
            if (paid) owned.add(new Purchase(json("{\"productId\":\"ads_removal_purchased\",\"purchaseState\":0,"
                    + "\"purchaseToken\":\"stand-in-token\",\"acknowledged\":false}")));
        }
    }

    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public int a;
    public final Context e;
    public final PurchasesUpdatedListener listener;
    /** The broadcast side of the connection (none in the stand-in). */
    public Connection d;
    /** The service connection and the bound service. */
    public Binding h;
    public Object g;
    public ExecutorService v;
    /** Whether acknowledging is supported. */
    public boolean l;

    public b_2(x_2 pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.listener = listener;
    }

    public boolean b() {
        return a == 2;
    }

    public void c(BillingClientStateListener stateListener) {
        h = new Binding();
        g = h;
        a = 2;
        l = true;
        stateListener.onBillingSetupFinished(com.android.billingclient.api.b_2.a);
    }

    public Handler d() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result that a call gets when it can't reach the service. */
    public BillingResult f() {
        return a == 0 || a == 3 ? com.android.billingclient.api.b_2.j : com.android.billingclient.api.b_2.k;
    }

    /** Product details: the store sells each product that is asked for. */
    public void f(f_2.a_2 params, ProductDetailsResponseListener detailsListener) {
        List<e_2> details = new ArrayList<>();
        for (f_2.b_2 product : params.a) {
            details.add(new e_2(product.b, json("{\"productId\":\"" + product.a + "\",\"type\":\"" + product.b
                    + "\",\"packageName\":\"" + e.getPackageName() + "\"}")));
        }
        detailsListener.a(b() ? com.android.billingclient.api.b_2.a : f(), details);
    }

    /** Runs a service call; the stand-in answers at once, so the timeout never fires. */
    public <T> Future<T> g(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (!b()) return null;
        FutureTask<T> task = new FutureTask<>(call);
        task.run();
        return task;
    }

    public void h(Object event) {
        Log.d("BillingClient", "billing event " + event);
    }

    public void i(Object event) {
        Log.d("BillingClient", "billing event " + event);
    }

    public List<Purchase> ownedPurchases() {
        synchronized (owned) {
            return new ArrayList<>(owned);
        }
    }

    public BillingResult acknowledge(String purchaseToken) {
        for (Purchase purchase : ownedPurchases()) {
            if (purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException ignored) {
                }
                return com.android.billingclient.api.b_2.a;
            }
        }
        return com.android.billingclient.api.b_2.g;
    }

    /** Nobody can pay here: the flow ends unpaid unless a test has made the product owned. */
    public BillingResult launchBillingFlow(Activity activity, c_2 params) {
        if (!b()) return f();
        List<Purchase> purchases = ownedPurchases();
        BillingResult result = purchases.isEmpty() ? com.android.billingclient.api.b_2.c : com.android.billingclient.api.b_2.a;
        listener.onPurchasesUpdated(result, purchases.isEmpty() ? null : purchases);
        return result;
    }

    static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static class Connection {
        public Context a;
        public Receiver d;
        public Receiver e;
    }

    public static class Receiver {
        public void b(Context context) {
        }
    }

    public static class Binding implements ServiceConnection {
        public final Object a = new Object();
        public Object c;
        public boolean b;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
