/*
 * Singleton foreground listener that records when the app last came to the foreground. While
 * active is set, it stamps each tracked view with that time.
 */
package app.visibility;

import app.ads.Buffer;
import app.tracking.ViewEntry;

import java.util.Collections;
import java.util.Date;

/**
 * Tracks app background/foreground and timestamps recalculation.
 */
public final class ForegroundTracker implements LifecycleCallbacks.ForegroundListener {
    public static final ForegroundTracker INSTANCE;

    public Buffer buffer;
    public LifecycleCallbacks lifecycle;
    public boolean foreground;
    public boolean active;
    public Date foregroundTime;

    static {
        LifecycleCallbacks lifecycle = new LifecycleCallbacks();
        ForegroundTracker tracker = new ForegroundTracker();
        tracker.buffer = new Buffer(6);
        tracker.lifecycle = lifecycle;
        INSTANCE = tracker;
    }

    @Override
    public void onForegroundChanged(boolean isForegrounded) {
        // Only a background-to-foreground change counts. A repeated true, or any false, just
        // stores the new state below.
        if (!foreground && isForegrounded) {
            Date currentTime = new Date();

            // The stored time only moves forward. If the clock reads earlier than the last stamp,
            // the old time stays and no view is restamped.
            if (foregroundTime == null || currentTime.after(foregroundTime)) {
                foregroundTime = currentTime;

                if (active) {
                    for (ViewEntry entry : Collections.unmodifiableCollection(ViewRegistry.INSTANCE.views)) {
                        // Each view gets its own clone, so changing one Date touches neither the
                        // stored time nor another view's.
                        entry.trackedView.setTimestamp(foregroundTime != null ? (Date) foregroundTime.clone() : null);
                    }
                }
            }
        }

        foreground = isForegrounded;
    }
}
