/*
 * An immutable record of a timestamp, an enabled flag and a tag, each set once by the constructor.
 */
package app.ads;

public final class EventTag {
    public final boolean enabled;
    public final String tag;
    public final long timestamp;

    public EventTag(long timestamp, boolean enabled, String tag) {
        this.tag = tag;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
