/*
 * Delayed check whose onQueueDelayed callback logs a warning through the service client's logger.
 */
package app.ads;

public final class QueueTimeoutTask extends DelayedCheck {
    public final ServiceClient service;

    public QueueTimeoutTask(ServiceClient client, ServiceState serviceState) {
        super(serviceState);
        this.service = client;
    }

    @Override
    public final void onQueueDelayed() {
        this.service.logger().warnings.log("Tasks have been queued for a long time");
    }
}
