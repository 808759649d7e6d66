/*
 * Records one visibility event for an ad unit on the shared tracker. It raises that unit's count,
 * stores the time a unit is first added, and stamps the tracker's start time when the map was
 * empty. A new unit is refused with a warning once the map holds 100 entries, though units already
 * present keep counting.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;

public final class AdImpressionTask implements Runnable {
    public final long timestamp;
    public final AdVisibilityTracker tracker;

    public AdImpressionTask(AdVisibilityTracker tracker, String adUnitId, long timestamp) {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    public final String adUnitId;

    @Override
    public final void run() {
        AdVisibilityTracker tracker = this.tracker;
        tracker.refresh();
        String adUnitId = this.adUnitId;
        Preconditions.checkNotEmpty(adUnitId);
        collection.SimpleMap store = tracker.visibleAds;
        // Checked before any insert, so startTime comes from the event that adds to an empty map.
        if (store.isEmpty()) {
            tracker.startTime = this.timestamp;
        }
        Integer visibleCount = (Integer) store.get(adUnitId);
        if (visibleCount != null) {
            store.put(adUnitId, visibleCount + 1);
        } else if (store.count >= 100) {
            tracker.zzj().warning.logMessage("Too many ads visible");
        } else {
            store.put(adUnitId, 1);
            tracker.timestamps.put(adUnitId, Long.valueOf(this.timestamp));
        }
    }
}
