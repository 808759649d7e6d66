/*
 * Runnable whose constructor fixes one of two jobs: kind 0 sends a current screen to the
 * measurement service, kind 1 reports a fixed billing result to a purchases callback. subject and
 * handler hold that job's inputs and are cast back in run by kind.
 */
package app.ads;

import android.os.RemoteException;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzai;

import billing.BillingClientWrapper;
import billing.BillingEvents;
import purchases.PurchasesCallback;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object subject;
    public final Object handler;

    public DeferredTask(BillingClientWrapper billingClientWrapper, PurchasesCallback callback) {
        this.kind = 1;
        this.subject = billingClientWrapper;
        this.handler = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ServiceClient client = (ServiceClient) this.handler;
                    MeasurementService service = client.service;
                    // With no connected service the screen is logged as unsent and dropped, not
                    // queued.
                    if (service == null) {
                        client.logger().errors.log("Failed to send current screen to service");
                    } else {
                        try {
                            ScreenInfo screen = (ScreenInfo) this.subject;
                            if (screen == null) {
                                // A null screen still reports, with id 0 and null name and class.
                                service.sendCurrentScreen(0L, null, null, ((ServiceState) client.runtime).context.getPackageName());
                            } else {
                                service.sendCurrentScreen(screen.id, screen.name, screen.className, ((ServiceState) client.runtime).context.getPackageName());
                            }
                            // Reached only after a successful send; a RemoteException skips it and
                            // is logged.
                            client.markServiceUsed();
                        } catch (RemoteException e) {
                            client.logger().errors.logWith("Failed to send current screen to the service", e);
                        }
                    }
                    return;
                }
            default:
                {
                    BillingClientWrapper billingClientWrapper = (BillingClientWrapper) this.subject;
                    a_2 result = b_2.k;
                    // The same result is logged as a billing event and then passed to the callback
                    // with an empty list.
                    billingClientWrapper.logEvent(BillingEvents.create(24, 9, result));
                    zzai emptyList = zzai.zzk();
                    ((PurchasesCallback) this.handler).onResult(result, emptyList);
                    return;
                }
        }
    }

    public DeferredTask(ServiceClient client, ScreenInfo screen) {
        this.kind = 0;
        this.subject = screen;
        this.handler = client;
    }
}
