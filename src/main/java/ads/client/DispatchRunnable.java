/*
 * run() picks its target's type from the type field. For 0, target is an AdLoaderHolder, and its
 * adLoader's callback, if set, receives onAdFailedToLoad(1); a RemoteException there is logged,
 * not thrown. Any other type treats target as a LoadTask and finishes it.
 */
package ads.client;

import android.os.RemoteException;

import task.LoadTask;
import util.AdsLog;

/*
 * Selon le type : 0 notifie l'échec du chargement, sinon termine la tâche une seule fois.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;

    // si le type est 0 >> {@link AdLoaderHolder} sinon {@link LoadTask}
    public final Object target;

    /**
     * target must match type, otherwise run() fails its cast with ClassCastException.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AdLoaderHolder holder = (AdLoaderHolder) target;
                AdLoadCallback callback = holder.adLoader.loadCallback;
                if (callback != null) {
                    try {
                        callback.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdsLog.error("Could not notify onAdFailedToLoad event.", e);
                    }
                }

                break;
            default:
                LoadTask task = (LoadTask) target;
                // Setting done before finish turns any later run on the same task into a no-op.
                if (!task.done) {
                    task.done = true;
                    LoadTask.finish(task);
                }
                break;
        }
    }
}
