/*
 * Holds one event value with its app id, origin, name and timestamp; app id and name must be
 * non-empty, while origin and value are stored unchecked, even when null.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;

public final class EventParams {
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public EventParams(String appId, String origin, String name, long timestamp, Object value) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
