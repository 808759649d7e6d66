/*
 * Runnable with two jobs selected by kind, each casting the target to the type it needs. Kind 0
 * stores a new session timeout and logs it. Any other kind handles an activity resume at the
 * carried time: it restarts the session timer, clears background state, retries a pending trigger
 * registration and records usage.
 */
package app.ads;

public final class SessionRunnable implements Runnable {
    public final int kind;
    public final long time;
    public final ServiceHost target;
    public SessionRunnable(ServiceHost target, long time, int kind) {
        this.kind = kind;
        this.time = time;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseComponent manager = (EventManager) target;
                LongPreference timeout = manager.getConfigStore().sessionTimeout;
                long time = this.time;
                timeout.set(time);
                EventLogger logger = manager.zzj();
                Long boxedTime = time;
                logger.debug.logValue("Session timeout duration set", boxedTime);
                return;
            default:
                ActivityTracker session = (ActivityTracker) target;
                session.checkThread();
                session.ensureInitialized();
                logger = session.zzj();
                time = this.time;
                boxedTime = time;
                logger.verbose.logValue("Activity resumed, time", boxedTime);
                ServiceState state = (ServiceState) session.component;
                boolean timerFlag = state.config.isFlagEnabled(null, ConfigKey.SESSION_TIMER_FLAG);
                ConfigManager config = state.config;
                SessionTimer timer = session.sessionTimer;
                // With the session timer flag on, the timer restarts only when the override is
                // enabled or the tracker is in the background; with the flag off, the stored
                // background flag is checked instead. A restart cancels the pending timeout and
                // sets both start and last time to the resume time.
                if (timerFlag) {
                    if (config.isOverrideEnabled() || session.inBackground) {
                        ((ActivityTracker) timer.tracker).checkThread();
                        ((TimeoutTask) timer.timeout).cancel();
                        timer.startTime = time;
                        timer.lastTime = time;
                    }
                } else if (config.isOverrideEnabled() || session.getConfigStore().backgroundFlag.get()) {
                    ((ActivityTracker) timer.tracker).checkThread();
                    ((TimeoutTask) timer.timeout).cancel();
                    timer.startTime = time;
                    timer.lastTime = time;
                }

                MarkerHolder markers = session.markers;
                ActivityTracker markerOwner = (ActivityTracker) markers.tracker;
                markerOwner.checkThread();
                PendingTask pending = (PendingTask) markers.pending;
                // Any pending marker task is removed from the handler before the stored background
                // flag and then the in-memory flag are cleared.
                if (pending != null) {
                    markerOwner.handler.removeCallbacks(pending);
                }

                markerOwner.getConfigStore().backgroundFlag.set(false);
                markerOwner.checkThread();
                markerOwner.inBackground = false;
                // The registration retry runs only when the trigger retry flag is enabled and the
                // registrar reports a retry pending.
                if (((ServiceState) markerOwner.component).config.isFlagEnabled(null, ConfigKey.TRIGGER_RETRY_FLAG)
                        && markerOwner.getRegistrar().retryPending) {
                    markerOwner.zzj().verbose.log("Retrying trigger URI registration in foreground");
                    markerOwner.getRegistrar().retryRegistration();
                }

                UsageRecorder recorder = session.usageRecorder;
                recorder.owner.checkThread();
                BaseComponent recorderOwner = recorder.owner;
                // Usage is recorded only when the component is enabled. It uses
                // System.currentTimeMillis rather than the resume time carried by this task.
                if (((ServiceState) recorderOwner.component).isEnabled()) {
                    ((ServiceState) recorderOwner.component).clock.getClass();
                    recorder.record(System.currentTimeMillis(), false);
                }
        }
    }
}
