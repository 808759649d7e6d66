/*
 * Singleton, made on first request, that starts the shared Ticker when the app comes to the
 * foreground. On backgrounding it removes the pending tick and clears the Ticker's handler.
 */
package app.visibility;

import android.os.Handler;

import app.ads.MultiSourceProvider;
import app.reporting.Reporter;
import app.scheduling.Scheduler;
import app.timing.Ticker;

/**
 * Starts the ticker when the app is foregrounded and stops it when backgrounded.
 */
public final class ForegroundHandler implements LifecycleCallbacks.ForegroundListener {
    public static ForegroundHandler INSTANCE;

    public ViewRegistry registry;
    public final Scheduler scheduler;
    public Reporter reporter;
    public float ratio = 0f;

    public ForegroundHandler(MultiSourceProvider provider, Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static ForegroundHandler getInstance() {
        // The first call builds the instance; later calls return that same one.
        if (INSTANCE == null) {
            Scheduler scheduler = new Scheduler(4);
            MultiSourceProvider provider = new MultiSourceProvider(8);
            INSTANCE = new ForegroundHandler(provider, scheduler);
        }
        return INSTANCE;
    }

    @Override
    public void onForegroundChanged(boolean foregrounded) {
        if (foregrounded) {
            Ticker.start();
        } else {
            // A null handler means the ticker is already stopped, so backgrounding then does
            // nothing.
            Handler handler = Ticker.handler;
            if (handler != null) {
                handler.removeCallbacks(Ticker.tickRunnable);
                Ticker.handler = null;
            }
        }
    }
}
