/*
 * Completes a wakeful intent once the service reports that the upload for startId is done, and
 * does nothing otherwise. All four fields must be set before run, since both logger and jobHandler
 * receive a log line.
 */
package app.ads;

import android.content.Intent;

public final class WakefulIntentTask implements Runnable {
    public JobServiceWrapper jobHandler;
    public Intent intent;
    public int startId;
    public EventChannel logger;

    @Override
    public final void run() {
        JobServiceWrapper jobHandler = this.jobHandler;
        WakefulServiceCallbacks callbacks = (WakefulServiceCallbacks) jobHandler.service;
        int startId = this.startId;
        if (callbacks.isUploadComplete(startId)) {
            logger.info.logValue("Local AppMeasurementService processed last upload request. StartId", startId);
            jobHandler.getLog().info.log("Completed wakeful intent.");
            callbacks.completeWakefulIntent(this.intent);
        }
    }
}
