/*
 * Asks the connected measurement service for trigger URIs with the request and params, stores the
 * answer in the shared reference and flushes the queue. The reference's monitor is held throughout
 * and notified in finally, so a waiting thread wakes on success, with no service and on
 * RemoteException; the last two leave the reference unchanged.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Synchronously gets the list of trigger URIs from the
 * MeasurementService
 */
public final class FetchTriggerUrisTask implements Runnable {
    public final AtomicReference result;
    public final RequestInfo request;
    public final Bundle params;
    public final MeasurementHost service;

    public FetchTriggerUrisTask(MeasurementHost service, AtomicReference result, RequestInfo requestInfo, Bundle bundle) {
        this.result = result;
        this.request = requestInfo;
        this.params = bundle;
        this.service = service;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                MeasurementService measurementService = this.service.service;
                if (measurementService != null) {
                    RequestInfo requestInfo = this.request;
                    this.result.set(measurementService.fetchTriggerUris(requestInfo, this.params));
                    this.service.flushQueue();
                    // This return still passes through finally, so notify runs on success too.
                    return;
                }
                this.service.zzj().error.logMessage("Failed to get trigger URIs; not connected to service");
            } catch (RemoteException e) {
                this.service.zzj().error.logWithValue("Failed to get trigger URIs; remote exception", e);
            } finally {
                this.result.notify();
            }
        }
    }
}
