/*
 * A runnable whose kind selects the job and how the three untyped fields are cast. Kind 0 fetches
 * the app instance id from the measurement service, stores it, and always hands the result,
 * possibly null, to the callback. Any other kind replays lifecycle calls onto a LifecycleCallback
 * according to the host's c value.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.q0_2;
import com.google.android.gms.internal.measurement.zzdl;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments arrive as third, first, second, kind, not in field order.
     */
    public DispatchTask(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                q0_2 lifecycleHost = (q0_2) this.third;
                int state = lifecycleHost.c;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.first;
                // Each stage is its own threshold test, so c = 3 calls onCreate, onStart and
                // onResume in that order, 5 runs all five, and 0 or less calls none.
                if (state > 0) {
                    Bundle bundle = lifecycleHost.d;
                    String key = (String) this.second;
                    // onCreate gets the bundle stored under the key in second, or null when the
                    // host's d is null.
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(key) : null);
                }
                if (lifecycleHost.c >= 2) {
                    lifecycleCallback.onStart();
                }
                if (lifecycleHost.c >= 3) {
                    lifecycleCallback.onResume();
                }
                if (lifecycleHost.c >= 4) {
                    lifecycleCallback.onStop();
                }
                if (lifecycleHost.c >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            case 0: {
                RequestInfo requestInfo = (RequestInfo) this.first;
                zzdl callback = (zzdl) this.second;
                MeasurementHost measurementHost = (MeasurementHost) this.third;
                String appInstanceId = null;
                try {
                    try {
                        // Without analytics storage consent the stored id and preference are
                        // cleared and no service call is made.
                        if (!measurementHost.prefs().consent().isGranted(ConsentSettings.Type.ANALYTICS_STORAGE)) {
                            measurementHost.zzj().localWarning.logMessage("Analytics storage consent denied; will not get app instance id");
                            measurementHost.appIdStore().storeAppInstanceId(null);
                            measurementHost.prefs().instanceIdPref.set(null);
                        } else {
                            MeasurementService measurementService = measurementHost.service;
                            if (measurementService == null) {
                                measurementHost.zzj().error.logMessage("Failed to get app instance id");
                            } else {
                                appInstanceId = measurementService.fetchAppInstanceId(requestInfo);
                                // A null id is returned but not stored; the queue is flushed
                                // either way.
                                if (appInstanceId != null) {
                                    measurementHost.appIdStore().storeAppInstanceId(appInstanceId);
                                    measurementHost.prefs().instanceIdPref.set(appInstanceId);
                                }
                                measurementHost.flushQueue();
                            }
                        }
                    } catch (RemoteException e) {
                        measurementHost.zzj().error.logWithValue("Failed to get app instance id", e);
                    }
                } catch (Throwable th) {
                    // The callback is answered on every exit; if the fetch itself threw, it gets
                    // null before the throwable is rethrown.
                    measurementHost.callbacks().returnString(appInstanceId, callback);
                    throw th;
                }
                measurementHost.callbacks().returnString(appInstanceId, callback);
                return;
            }
        }
    }
}
