/*
 * The task holds the shared reference's monitor for the whole run and notifies it in finally, so a
 * waiting thread wakes on every exit. Without analytics storage consent the stored id and
 * preference are cleared and the result set to null. With a connected service the fetched id
 * becomes the result and, if non-null, is stored before the queue is flushed; no service or a
 * RemoteException leaves the result unchanged.
 */
package app.ads;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Synchronously gets the app instance id from the {@link MeasurementService}
 * for the {@link RequestInfo} and writes the result into the
 * {@link AtomicReference}.
 */

public final class FetchAppInstanceIdTask implements Runnable {
    public final AtomicReference result;
    public final RequestInfo request;
    public final MeasurementHost service;

    public FetchAppInstanceIdTask(MeasurementHost service, AtomicReference result, RequestInfo requestInfo) {
        this.result = result;
        this.request = requestInfo;
        this.service = service;
    }

    @Override
    public final void run() {
        MeasurementService measurementService;
        // notify requires holding this monitor, which is why the body sits inside the synchronized
        // block; outside it notify would throw IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                if (!this.service.prefs().consent().isGranted(ConsentSettings.Type.ANALYTICS_STORAGE)) {
                    this.service.zzj().localWarning.logMessage("Analytics storage consent denied; will not get app instance id");
                    this.service.appIdStore().storeAppInstanceId(null);
                    this.service.prefs().instanceIdPref.set(null);
                    this.result.set(null);
                } else {
                    measurementService = this.service.service;
                    if (measurementService == null) {
                        this.service.zzj().error.logMessage("Failed to get app instance id");
                        // The return still runs finally, so waiters wake with the result left as
                        // it was.
                        return;
                    } else {
                        RequestInfo requestInfo = this.request;
                        this.result.set(measurementService.fetchAppInstanceId(requestInfo));
                        String appInstanceId = (String) this.result.get();
                        if (appInstanceId != null) {
                            this.service.appIdStore().storeAppInstanceId(appInstanceId);
                            this.service.prefs().instanceIdPref.set(appInstanceId);
                        }
                        this.service.flushQueue();
                    }
                }
            } catch (RemoteException e) {
                this.service.zzj().error.logWithValue("Failed to get app instance id", e);
            } finally {
                this.result.notify();
            }
        }
    }
}
