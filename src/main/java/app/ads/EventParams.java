package app.ads;

import com.google.android.gms.common.internal.q_2;

public final class EventParams {
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    /**
     * appId and name must be non-empty; origin and value are not checked.
     */
    public EventParams(String appId, String origin, String name, long timestamp, Object value) {
        q_2.e(appId);
        q_2.e(name);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
