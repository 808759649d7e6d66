/*
 * Sends one user property to the measurement service and flushes the queue, or logs an error and
 * discards it when not connected. When clearFlag is true, null is passed instead of the property.
 */
package app.ads;

public final class SetUserPropertyTask implements Runnable {
    public final RequestInfo request;
    public final boolean clearFlag;
    public final UserAttributeParcel property;
    public final MeasurementHost service;

    public SetUserPropertyTask(MeasurementHost service, RequestInfo request, boolean clearFlag, UserAttributeParcel property) {
        this.request = request;
        this.clearFlag = clearFlag;
        this.property = property;
        this.service = service;
    }

    @Override
    public final void run() {
        MeasurementHost host = this.service;
        MeasurementService measurementService = host.service;
        if (measurementService == null) {
            host.zzj().error.logMessage("Discarding data. Failed to set user property");
            return;
        }
        RequestInfo requestInfo = this.request;
        host.setUserPropertyInternal(measurementService, this.clearFlag ? null : this.property, requestInfo);
        host.flushQueue();
    }
}
