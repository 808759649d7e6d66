/*
 * Looks up keys in the store's map for one namespace, read anew on each call; a missing namespace,
 * a missing key or a key mapped to null all yield null.
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzo;

import java.util.Map;

public final class NamespacedLookup implements zzo {
    public final String namespace;
    public final ConfigStore store;

    public NamespacedLookup(ConfigStore store, String namespace) {
        this.namespace = namespace;
        this.store = store;
    }

    public final String zza(String key) {
        Map map = (Map) this.store.namespaceValues.get(this.namespace);
        if (map == null || !map.containsKey(key)) {
            return null;
        }
        return (String) map.get(key);
    }
}
