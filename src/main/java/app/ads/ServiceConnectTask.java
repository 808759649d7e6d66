/*
 * Finishes a service connection while holding the connector's lock. It clears the connecting flag,
 * and if the manager is not yet connected it stores the service, runs afterConnect and then
 * processes the manager's queue.
 */
package app.ads;

public final class ServiceConnectTask implements Runnable {
    public final AppService listener;

    public final ServiceConnector owner;
    public ServiceConnectTask(ServiceConnector owner, AppService listener) {
        this.listener = listener;
        this.owner = owner;
    }
    @Override
    public final void run() {
        synchronized (owner) {
            owner.connecting = false;
            if (!owner.manager.isConnected()) {
                owner.manager.zzj().verbose.log("Connected to service");
                ConsentManager manager = owner.manager;
                AppService listener = this.listener;
                manager.checkThread();
                manager.service = listener;
                manager.afterConnect();
                manager.processQueue();
            }
        }
    }
}
