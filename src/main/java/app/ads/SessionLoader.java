/*
 * Loads the stored default parameters, or an empty Bundle when none exist, and queues a
 * FetchTriggerUrisTask to run once the client is connected, handing it resultRef. The checks
 * require the worker thread and an initialized client.
 */
package app.ads;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionLoader implements Runnable {
    public AnalyticsFacade facade;
    public AtomicReference resultRef;

    public final void run() {
        AnalyticsComponent component = this.facade;
        Bundle stored = component.settings().defaultParams.get();
        ServiceClient client = ((ServiceState) component.runtime).serviceClient();
        Bundle bundle;
        if (stored == null) {
            bundle = new Bundle();
        } else {
            bundle = stored;
        }
        AtomicReference atomicReference = this.resultRef;
        client.checkOnWorker();
        client.checkInitialized();
        client.runWhenConnected(new FetchTriggerUrisTask(client, atomicReference, client.buildAppInfo(false), bundle));
    }
}
