/*
 * Saves or deletes the stored params for a name through the host's store; params, name and context
 * must all be set before run. Deletion happens only when the bundle is empty and both
 * CLEAR_EMPTY_PARAMS and DELETE_EMPTY_PARAMS are set. In every other case the bundle is saved,
 * even when it is empty.
 */
package app.ads;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {
    public Bundle params;
    public String name;
    public ClientHolder context;

    @Override
    public final void run() {
        MeasurementHost host = this.context.host;
        boolean clearEmpty = host.getConfig().getBoolean(null, ConfigKey.CLEAR_EMPTY_PARAMS);
        boolean deleteEmpty = host.getConfig().getBoolean(null, ConfigKey.DELETE_EMPTY_PARAMS);
        Bundle bundle = this.params;
        boolean isEmpty = bundle.isEmpty();
        String name = this.name;
        if (isEmpty && clearEmpty && deleteEmpty) {
            ApiClient store = host.store;
            MeasurementHost.checkComponent(store);
            store.deleteParams(name);
            return;
        }
        ApiClient store2 = host.store;
        MeasurementHost.checkComponent(store2);
        store2.saveParams(name, bundle);
    }
}
