/*
 * Performs the delayed background step for a BackgroundTask. It sets the appBackgrounded
 * preference and the owner's inBackground field, and settles the session timer at the pause time
 * unless the experiment is enabled. It then logs the background time. If the send flag is on, it
 * enqueues a type 1 DispatchRunnable that reports the app as backgrounded to the service.
 */
package app.ads;

public final class BackgroundRunnable implements Runnable {
    public BackgroundTask pendingTask;

    @Override
    public final void run() {
        BackgroundTask pending = this.pendingTask;
        MarkerHolder tracker = pending.holder;
        SessionTracker owner = (SessionTracker) tracker.target;
        owner.checkOnWorkerThread();
        owner.zzj().debug.logMessage("Application going to the background");
        owner.getPreferences().appBackgrounded.set(true);
        owner.checkOnWorkerThread();
        owner.inBackground = true;
        ServiceState state = (ServiceState)owner.state;
        if (!state.config.isExperimentEnabled()) {
            boolean timerFirst = state.config.isEnabled(null, Flags.TIMER_ORDER_FLAG);
            long pausedAt = pending.pausedAt;
            SessionTimer timer = owner.sessionTimer;

            // The flag only decides whether the timer is updated before or after its scheduled
            // action is cancelled. Both branches make the same two calls with the pause timestamp.
            if (timerFirst) {
                timer.update(pausedAt, false, false);
                ((ScheduledAction) timer.action).cancel();
            } else {
                ((ScheduledAction) timer.action).cancel();
                timer.update(pausedAt, false, false);
            }
        }

        EventChannel logger = owner.zzj();
        
        Long backgroundedAt = pending.backgroundedAt;
        logger.info.logWithValue("Application backgrounded at: timestamp_millis", backgroundedAt);
        Config config = state.config;
        Flag<Boolean> sendFlag = Flags.SEND_BACKGROUNDED_FLAG;

        if(!config.isEnabled(null, sendFlag)) {
            return;
        }

        MeasurementFrontend frontend = owner.getFrontend();
        frontend.checkOnWorkerThread();
        frontend.checkInitialized();

        ServiceState frontendState = (ServiceState) frontend.state;
        // The send flag is checked again against the frontend's own config, so both configs must
        // enable it before anything is sent.
        if(!frontendState.config.isEnabled(null, sendFlag)) {
            return;
        }

        // the remote service must be at least this version to accept the call
        ServiceConnector connector = ComponentLookup.getServiceConnector(frontendState);
        if(connector.usesRemoteService() && connector.getEnvironment().getServiceVersion() < 242600)
            return;

        // The connector is fetched again to build app info. The DispatchRunnable constructor puts
        // the connector in argument and the app info in target, which is the layout type 1 reads.
        connector = ComponentLookup.getServiceConnector(frontendState);
        AppInfo appInfo = connector.buildAppInfo(true);
        connector.enqueue(new DispatchRunnable(connector, appInfo, 1));
    }
}
