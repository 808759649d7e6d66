/*
 * Resets stored data for one app on the measurement host's worker thread. The host is initialized,
 * checked for the worker thread and started first. checkNotEmpty then rejects a null or empty app
 * id before resetAppData runs.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;

public final class ResetTask implements Runnable {
    public final AppInfo appInfo;
    public final ClientHolder context;

    public ResetTask(ClientHolder context, AppInfo appInfo) {
        this.appInfo = appInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        ClientHolder context = this.context;
        context.host.ensureInitialized();
        MeasurementHost host = context.host;
        host.getScheduler().checkOnWorkerThread();
        host.ensureStarted();
        AppInfo appInfo = this.appInfo;
        Preconditions.checkNotEmpty(appInfo.appId);
        host.resetAppData(appInfo);
    }
}
