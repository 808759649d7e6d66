/*
 * Runs one of two jobs by mode. Mode 0 runs a DelayedRunnable's work away from the main thread,
 * re-posting itself through the worker when it is called on the main thread. Any other mode
 * initializes the holder's host on its worker thread, then updates and registers the given app,
 * whose appId must not be empty.
 */
package app.ads;

import threads.ThreadUtils;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg;

    public TaskRunnable(int mode, Object arg, Object target) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((WorkerHost) target).zzd();

                if(ThreadUtils.isMainThread()) {
                    WorkerHost worker = (WorkerHost) target;
                    worker.zzl().post(this);
                } else {
                    // A zero scheduledAt means nothing is pending. Clearing it before executing
                    // makes the work run at most once for each time it is scheduled.
                    boolean pending = (((DelayedRunnable) arg).scheduledAt != 0);
                    ((DelayedRunnable) arg).scheduledAt = 0L;
                    if(pending) {
                        ((DelayedRunnable) arg).execute();
                    }
                }
            return;

            default:
                ClientHolder owner = (ClientHolder) this.arg;
                owner.host.ensureInitialized();
                MeasurementHost host = owner.host;
                host.zzl().checkOnWorkerThread();

                host.checkInitialized();
                AppInfo appInfo = (AppInfo) this.target;
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appInfo.appId);
                host.updateApp(appInfo);
                host.registerApp(appInfo);
        }
    }
}
