/*
 * Runs one of two tasks chosen by the constructor. Mode 0 makes the holder's host initialize and
 * then process the stored app info. Mode 1 acts as a timeout that cancels a future still in
 * progress and then runs an optional fallback.
 */
package app.ads;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Future;

public final class FutureCanceller implements Runnable {
    public final int mode;
    public final Object future;
    public final Object task;

    public FutureCanceller(ClientHolder owner, AppInfo appInfo) {
        this.mode = 0;
        this.future = appInfo;
        this.task = owner;
    }

    public FutureCanceller(Future future, Runnable onTimeout) {
        this.mode = 1;
        this.future = future;
        this.task = onTimeout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ClientHolder clientHolder = (ClientHolder) this.task;
                clientHolder.host.ensureInitialized();
                clientHolder.host.processAppInfo((AppInfo) this.future);
                return;
            default:
                Future future = (Future) this.future;
                // Nothing happens if the future has already finished or been cancelled, so the
                // fallback runs only after a cancel attempt here. cancel(true) may interrupt the
                // thread running the task.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.task;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
