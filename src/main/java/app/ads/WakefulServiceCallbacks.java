/*
 * Callbacks the hosting service provides so that tasks can finish a job, complete a wakeful intent
 * and check whether a start id's upload is done.
 */
package app.ads;

import android.app.job.JobParameters;
import android.content.Intent;

public interface WakefulServiceCallbacks {
    void completeWakefulIntent(Intent intent);

    void finishJob(JobParameters jobParameters);

    boolean isUploadComplete(int startId);
}
