/*
 * Runs one of three jobs chosen by kind, casting target and payload to whatever that job expects.
 * Kind 0 looks up a string config value for the current app id, stores it in the AtomicReference
 * target and notifies a thread waiting on that reference. Kind 1 calls notifyShown on an
 * AdCallback while holding its lock. Any other kind handles a connection result and, on success,
 * an account response, and each path that returns normally ends with a disconnect call. A
 * constructor call must pair kind with matching objects, or run fails with ClassCastException.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.api.internal.X_2;
import com.google.android.gms.common.internal.K_2;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import ads.client.AdCallback;
import connection.ConnectionStatus;
import pl.bravenor.wikianniversaries.ui.activities.MainActivity;
import signin.AdaptiveAd;

public final class ConnectionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    // The second argument becomes the payload and the third the target
    public ConnectionTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The reference is also the monitor: notify must be called while holding it, and
                // placing it in finally wakes the waiting thread even when the lookup throws.
                synchronized (((AtomicReference) target)) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) target;
                        ServiceState serviceState = (ServiceState) ((EventManager) payload).service;
                        ConfigManager configManager = serviceState.configManager;
                        String value = serviceState.getAppIdHolder().getValue();
                        // getClass() dereferences configManager, so a null one throws here.
                        configManager.getClass();
                        atomicReference.set(configManager.getStringValue(value, ConfigKey.STRING_CONFIG));
                    } finally {
                        ((AtomicReference) target).notify();
                    }
                }
                break;
            case 1:
                AdCallback callback = (AdCallback) target;
                MainActivity activity = (MainActivity) payload;
                synchronized (callback.lock) {
                    callback.notifyShown(activity);
                }
                break;
            default:
                AdaptiveAd result = (AdaptiveAd) target;
                ConnectionStatus connectionResult = result.connectionResult;
                // Status code 0 takes the success path; any other status is passed on unchanged,
                // and the code drops to the disconnect at the end.
                if (connectionResult.statusCode == 0) {
                    K_2 resolved = result.accountResponse;
                    // A successful connection must carry an account response, and checkNotNull
                    // throws if it is null.
                    Preconditions.checkNotNull(resolved);
                    ConnectionStatus accountResult = resolved.d;
                    // A nonzero account status is logged, forwarded and followed by a disconnect,
                    // then the method returns early so the disconnect at the end does not run a
                    // second time.
                    if (accountResult.statusCode != 0) {
                        Exception e = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + accountResult, e);
                        ((X_2) payload).i.b(accountResult);
                        ((X_2) payload).h.disconnect();
                        return;
                    }
                    com.google.android.gms.common.api.internal.K_2 callbacks = ((X_2) payload).i;
                    IBinder binder = resolved.c;
                    com.google.android.gms.common.internal.k_2 accountAccessor;
                    // A null binder leaves accountAccessor null, which leads to the status 4
                    // branch below.
                    if (binder == null) {
                        accountAccessor = null;
                    } else {
                        int stubValue = com.google.android.gms.common.internal.k_2.a_2.b;
                        // queryLocalInterface returns an object only for a binder in this process
                        // registered under this descriptor; otherwise the binder is wrapped in a
                        // new m0_2 under the same descriptor.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accountAccessor = localInterface instanceof com.google.android.gms.common.internal.k_2
                                ? (com.google.android.gms.common.internal.k_2) localInterface
                                : new com.google.android.gms.common.internal.m0_2(binder,
                                "com.google.android.gms.common.internal.IAccountAccessor");
                    }
                    Set scopes;
                    // Both accessor and scopes must be non-null. They are stored on callbacks
                    // first, and getRemoteService is called only when callbacks.e is true.
                    if (accountAccessor != null && (scopes = ((X_2) payload).f) != null) {
                        callbacks.c = accountAccessor;
                        callbacks.d = scopes;
                        if (callbacks.e) {
                            callbacks.a.getRemoteService(accountAccessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.b(new ConnectionStatus(4));
                    }
                } else {
                    ((X_2) payload).i.b(connectionResult);
                }

                ((X_2) payload).h.disconnect();
                break;
        }
    }

    /**
     * Builds a kind 1 task directly, with the callback as target and the activity as payload.
     */
    public ConnectionTask(AdCallback callback, MainActivity activity) {
        this.kind = 1;
        this.target = callback;
        this.payload = activity;
    }
}
