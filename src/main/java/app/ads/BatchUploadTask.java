/*
 * Runs one of two background jobs chosen by kind. Kind 0 uploads queued batches through the
 * measurement host on its worker thread, either by age or for a single app id, and may then
 * schedule a follow-up upload. Any other kind stores a default-parameter bundle in the event
 * manager's preferences and, if the service allows it, forwards the bundle to the service. The
 * two-argument constructor fills first and second for kind 0; with the no-argument constructor the
 * caller must set first to an EventManager and second to a Bundle before run.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public final class BatchUploadTask implements Runnable {
    public final int kind;
    /**
     * first and second hold different types depending on kind and are cast in run, so a mismatched
     * value fails there with a ClassCastException.
     */
    public Object first;
    public Object second;

    public BatchUploadTask() {
        this.kind = 1;
    }

    public BatchUploadTask(ClientHolder holder, AppInfo appInfo) {
        this.kind = 0;
        this.second = holder;
        this.first = appInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ClientHolder holder = (ClientHolder) this.second;
                // ensureInitialized, the worker-thread check and ensureStarted all run before any
                // config read or upload call on the host.
                holder.host.ensureInitialized();
                MeasurementHost host = holder.host;
                host.getScheduler().checkOnWorkerThread();
                host.ensureStarted();
                AppInfo appInfo = (AppInfo) this.first;
                Preconditions.checkNotNull(appInfo);
                String str = appInfo.appId;
                Preconditions.checkNotEmpty(str);
                if (host.getConfig().getBoolean(null, ConfigKey.BATCH_UPLOAD_ENABLED)) {
                    if (host.getConfig().getBoolean(null, ConfigKey.UPLOAD_BY_AGE)) {
                        ((util.WallClock) host.getClock()).getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        int maxBatches = host.getConfig().getInt(null, ConfigKey.MAX_UPLOAD_BATCHES);
                        host.getConfig();
                        // The cutoff is now minus the configured max age: with now at 1,000,000 ms
                        // and a max age of 60,000 ms it is 940,000. The app id is passed as null
                        // here, unlike in the per-app branch below.
                        long cutoff = currentTimeMillis - ConfigKey.UPLOAD_MAX_AGE.get(null).longValue();
                        // repeat while batches remain, up to the configured limit
                        for (int i = 0; i < maxBatches && host.uploadBatch(cutoff, null); i++) {
                        }
                    } else {
                        host.getConfig();
                        int maxAppBatches = ConfigKey.MAX_APP_UPLOAD_BATCHES.get(null).intValue();
                        // Stops as soon as uploadBatch returns false. It makes at most maxAppBatches
                        // calls, and none if maxAppBatches is zero or negative.
                        for (int i2 = 0; i2 < maxAppBatches && host.uploadBatch(0L, str); i2++) {
                        }
                    }
                    // A follow-up upload is scheduled only after the upload loop has run, and only
                    // when UPLOAD_FOLLOW_UP is set.
                    if (host.getConfig().getBoolean(null, ConfigKey.UPLOAD_FOLLOW_UP)) {
                        host.scheduleUpload();
                        return;
                    }
                    return;
                }
                return;
            default:
                EventManager manager = (EventManager) this.first;
                manager.getClass();
                Bundle bundle = (Bundle) this.second;
                // An empty bundle is stored without filtering.
                if (!bundle.isEmpty()) {
                    bundle = manager.filterParams(bundle);
                }
                manager.getPrefs().defaultParams.set(bundle);
                ServiceState state = (ServiceState) manager.service;
                ConsentManager consentManager = DeviceTypeProvider.prepareService(state);
                // only pass the parameters on when no remote service is used or it is new enough
                if (!consentManager.isRemote() || consentManager.getUtils().getVersion() >= 243100) {
                    // The service is prepared a second time here. The bundle, filtered or empty,
                    // is queued to the service as a UserPropertyTask only when SYNC_DEFAULT_PARAMS
                    // is set.
                    ConsentManager consentManager2 = DeviceTypeProvider.prepareService(state);
                    if (((ServiceState) consentManager2.service).config.getBoolean(null, ConfigKey.SYNC_DEFAULT_PARAMS)) {
                        AppInfo info = consentManager2.getAppInfo(false);
                        consentManager2.runOnService(new UserPropertyTask(consentManager2, info, bundle));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
