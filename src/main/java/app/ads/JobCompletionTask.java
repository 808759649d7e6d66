/*
 * Finishes one of two pieces of asynchronous work chosen by kind. Kind 0 comes from the
 * no-argument constructor and needs target, extra and payload set to a JobServiceWrapper, an
 * EventChannel and JobParameters; it logs, then finishes the job through the wrapper's service
 * callbacks. Kind 1 passes the message and bundle to the wrapped callback's onPostMessage.
 */
package app.ads;

import android.app.job.JobParameters;
import android.os.Bundle;

import customtabs.CallbackWrapper;

public final class JobCompletionTask implements Runnable {
    public final int kind;
    public Object extra;
    public Object target;
    public Object payload;

    public JobCompletionTask() {
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JobServiceWrapper jobWrapper = (JobServiceWrapper) this.target;
                jobWrapper.getClass();
                ((EventChannel) this.extra).info.log("AppMeasurementJobService processed last upload request.");
                ((WakefulServiceCallbacks) jobWrapper.service).finishJob((JobParameters) this.payload);
                return;
            default:
                ((CallbackWrapper) this.payload).callback.onPostMessage((String) this.target, (Bundle) this.extra);
                return;
        }
    }

    public JobCompletionTask(CallbackWrapper wrapper, String message, Bundle bundle) {
        this.kind = 1;
        this.payload = wrapper;
        this.target = message;
        this.extra = bundle;
    }
}
