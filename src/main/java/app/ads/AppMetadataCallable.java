/*
 * Builds a fresh AppMetadata from the app and appId fields, read when call() runs, and returns it
 * wrapped under the name "internal.appMetadata".
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzx;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public AppContext app;
    public String appId;

    @Override
    public final Object call() {
        AppMetadata metadata = new AppMetadata();
        metadata.app = this.app;
        metadata.appId = this.appId;
        return new zzx("internal.appMetadata", metadata);
    }
}
