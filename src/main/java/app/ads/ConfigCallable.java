/*
 * Wraps the app context's config, read when call() runs, in a zzr value; app must be set first.
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzr;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {
    public AppContext app;

    @Override
    public final Object call() {
        AppContext appContext = this.app;
        return new zzr(appContext.config);
    }
}
