/*
 * Extends BaseComponent with three more members held by a MeasurementHost. The base part is built
 * on the host's state. Each added getter reads its field from the stored host and runs
 * MeasurementHost.checkInitialized on it before returning it.
 */
package app.ads;

public class ComponentAccessor extends BaseComponent {
    public final MeasurementHost holder;

    public ComponentAccessor(MeasurementHost measurementHost) {
        super(measurementHost.state);
        this.holder = measurementHost;
    }

    public final ClientHelper getClientHelper() {
        ClientHelper clientHelper = this.holder.clientHelper;
        MeasurementHost.checkInitialized(clientHelper);
        return clientHelper;
    }

    public final MetadataStoreHolder getEventStore() {
        MetadataStoreHolder metadataStoreHolder = this.holder.metadataStoreHolder;
        MeasurementHost.checkInitialized(metadataStoreHolder);
        return metadataStoreHolder;
    }

    public final PreferenceStore getPreferenceStore() {
        PreferenceStore preferenceStore = this.holder.preferenceStore;
        MeasurementHost.checkInitialized(preferenceStore);
        return preferenceStore;
    }
}
