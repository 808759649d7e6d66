/*
 * Runs one of three deferred actions on a target chosen by taskType: 0 reports a load failure with
 * code 1 to an AdLoadHandler's callback, 1 makes a SessionRunner process its current state, and
 * any other value fails a BindingConnection still in state 1 with a timeout. The target's runtime
 * type must match taskType, or the cast throws ClassCastException.
 */
package ads.client;

import android.os.RemoteException;

import ads.binding.BindingConnection;
import ads.session.SessionRunner;
import ads.util.AdsLog;

public final class TaskRunnable implements Runnable {

    public final int taskType;
    public final Object target;

    public TaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                AdLoadCallback adLoadCallback = ((AdLoadHandler) target).adLoadCallback;
                if (adLoadCallback != null) {
                    try {
                        // A RemoteException is logged and not rethrown, so it never escapes run().
                        adLoadCallback.zze(1);
                        return;
                    } catch (RemoteException e) {
                        AdsLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                SessionRunner sessionRunner = (SessionRunner) target;
                sessionRunner.process(sessionRunner.state);
                return;
            default:
                BindingConnection bindingConnection = (BindingConnection) target;
                // The state check and the fail run together under the connection's monitor, as one
                // step against other code synchronized on it; connections no longer in state 1 are
                // left alone.
                synchronized (bindingConnection) {
                    if (bindingConnection.state == 1) {
                        bindingConnection.fail(1, "Timed out while binding");
                    }
                }
                return;
        }
    }
}
