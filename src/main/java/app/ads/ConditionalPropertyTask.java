/*
 * Runs one of two service jobs selected by kind. Kind 0 treats host as an EventManager and parcel
 * as a Bundle. It clears the conditional user property named in the bundle by sending the
 * dispatcher an empty-valued property together with its expiry event. Any other kind treats host
 * as a ConsentManager and parcel as an AppInfo, asks the connected remote service to reset the app
 * session, and then refreshes the consent manager.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalPropertyTask implements Runnable {
    public final int kind;
    public final Parcelable parcel;
    public final ServiceHost host;

    public ConditionalPropertyTask(ServiceHost host, Parcelable parcel, int kind) {
        this.kind = kind;
        this.parcel = parcel;
        this.host = host;
    }

    @Override
    public final void run() {
        UserAttributeParcel attribute;
        EventData event;
        switch (this.kind) {
            case 0:
                EventManager manager = (EventManager) this.host;
                // Both the worker-thread check and the initialization check run before the bundle
                // is read.
                manager.assertWorkerThread();
                manager.assertInitialized();
                Bundle bundle = (Bundle) this.parcel;
                String str = bundle.getString("name");
                Preconditions.checkNotEmpty(str);
                ServiceState state = (ServiceState) manager.service;
                if (!state.isEnabled()) {
                    manager.getLog().info.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                // An empty value, a zero timestamp and a null origin leave only the name to
                // identify the property being cleared.
                attribute = new UserAttributeParcel(0L, null, str, "");
                try {
                    EventBuilder builder = manager.getUtils();
                    bundle.getString("app_id");
                    // If the expiry event cannot be built, buildEvent's IllegalArgumentException
                    // ends the task quietly and nothing is sent.
                    event = builder.buildEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), "", attribute, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), event);
                state.getDispatcher().sendConditionalProperty(property);
                return;
            default:
                AppInfo appInfo = (AppInfo) this.parcel;
                ConsentManager consentManager = (ConsentManager) this.host;
                AppService remote = consentManager.remoteService;
                // Without a connection the reset is logged and skipped, and refresh is not called.
                if (remote == null) {
                    consentManager.getLog().error.log("Failed to reset data on the service: not connected to service");
                    return;
                }
                try {
                    remote.resetAppSession(appInfo);
                } catch (RemoteException e) {
                    consentManager.getLog().error.logValue("Failed to reset data on the service: remote exception", e);
                }
                // Refresh runs whether the remote call succeeded or threw RemoteException.
                consentManager.refresh();
                return;
        }
    }
}
