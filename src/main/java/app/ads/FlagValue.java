/*
 * Represents one configuration flag with a key, a default, an optional supplier and a volatile
 * cached value. resolve returns a non-null argument as is, and returns the default when no flag
 * environment is set. On the main thread it returns the cached value or the default. On a worker
 * thread it refreshes the cache of every flag in ConfigKey.ALL_FLAGS from their suppliers, then
 * calls this flag's supplier directly.
 */
package app.ads;

import app.coroutines.Settings;

public final class FlagValue<V> {

    /**
     * The lock is shared by all flags and guards cache writes and the main-thread read.
     */
    public static final Object lock = new Object();

    public final String key;
    public final Object monitor = new Object();

    public final V defaultValue;
    public final ValueSupplier<V> provider;

    public volatile V cached = null;

    public FlagValue(String key, Object defaultValue,
                     ValueSupplier provider) {
        this.key = key;
        this.defaultValue = (V) defaultValue;
        this.provider = provider;
    }

    public final V resolve(V value) {
        synchronized (monitor) {}
        if (value != null) return value;
        if (FlagEnvironment.current == null) return defaultValue;
        synchronized (lock) {
            // On the main thread only the cached value is used
            if (Settings.isMainThread()) {
                return cached == null ? defaultValue : cached;
            }
        }
        try {
            // An IllegalStateException from a supplier leaves null in that flag's cache. A
            // SecurityException escapes the inner catch and ends the refresh for all remaining
            // flags.
            for (FlagValue flagResolver : ConfigKey.ALL_FLAGS) {
                if (Settings.isMainThread()) {
                    throw new IllegalStateException(
                            "Refreshing flag cache must be done on a worker thread.");
                }

                Object rawValue = null;
                try {
                    ValueSupplier supplier = flagResolver.provider;
                    if (supplier != null) {
                        rawValue = supplier.get();
                    }
                } catch (IllegalStateException e) {}

                synchronized (lock) {
                    flagResolver.cached = rawValue;
                }
            }
        } catch (SecurityException e) {}

        // A null supplier gives the default, and so does either exception type thrown by the
        // supplier.
        ValueSupplier<V> supplier = this.provider;
        if (supplier == null) {
            return defaultValue;
        } else {
            try {
                return supplier.get();
            } catch (SecurityException e) {
                return defaultValue;
            } catch (IllegalStateException e) {
                return defaultValue;
            }
        }
    }

    public FlagValue() {
        throw null;
    }

}
