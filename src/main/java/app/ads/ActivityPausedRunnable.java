/*
 * Handles an activity pause after checking that the owner is on its worker thread and initialized.
 * It logs the pause time and posts a BackgroundTask, holding the current wall time and the pause
 * timestamp, to the host handler 2000 ms later. When the experiment is enabled, it cancels the
 * session timer's action right away.
 */
package app.ads;

public final class ActivityPausedRunnable implements Runnable {
    public final long timestamp;
    public final SessionTracker owner;

    public ActivityPausedRunnable(SessionTracker owner, long timestamp) {
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionTracker owner = this.owner;
        owner.checkOnWorkerThread();
        owner.verifyInitialized();
        EventChannel logger = owner.zzj();
        long timestamp = this.timestamp;

        logger.verbose.logWithValue("Activity paused, time", timestamp);
        MarkerHolder tracker = owner.backgroundTracker;
        SessionTracker host = (SessionTracker) tracker.target;
        ((ServiceState) host.state).clock.getClass();
        BackgroundTask pending = new BackgroundTask(tracker, System.currentTimeMillis(), timestamp);
        // The tracker keeps only the latest pending task in markerName, so each new one replaces
        // the previous one.
        tracker.markerName = pending;
        host.handler.postDelayed(pending, 2000L);

        if (((ServiceState) owner.state).config.isExperimentEnabled()) {
            SessionTimer timer = owner.sessionTimer;
            ((ScheduledAction) timer.action).cancel();
        }
    }
}
