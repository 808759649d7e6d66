/*
 * Runnable that carries one of two jobs, chosen by the constructor that built it, which sets kind
 * to 0 or 1. The four Object fields hold different types for each kind, and run casts them back to
 * those types. Kind 0 bundles measurement event data through the consent manager, and kind 1 loads
 * an app-open ad.
 */
package app.ads;

import android.content.Context;

import app.adload.LoadRequest;
import app.availability.ApiAvailability;
import app.openad.OpenAdLoader;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class LogEventAndBundleTask implements Runnable {

    public final int kind;
    public final Object request;
    public final String key;
    public final Object callback;
    public final Object payload;


    public LogEventAndBundleTask(AppMeasurementDynamiteService service,
                                 zzdl data,
                                 EventData event,
                                 String key) {
        kind = 0;
        this.payload = data;
        this.request = event;
        this.key = key;
        this.callback = service;
    }

    public LogEventAndBundleTask(Context context, String adUnitId, LoadRequest request, OpenAdLoader.LoadCallback callback) {
        kind = 1;
        this.payload = context;
        this.key = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ConsentManager manager = DeviceTypeProvider.prepareService(((AppMeasurementDynamiteService) callback).b);
                BaseComponent helper = manager.getHelper();
                int availability = ApiAvailability.INSTANCE.checkAvailable(((ServiceState) helper.component).context, 12451000);
                // Bundling goes ahead only when checkAvailable returns 0. Any other result logs a
                // warning and sends an empty byte array for the payload.
                if (availability != 0) {
                    manager.zzj().warn.log("Not bundling data. Service unavailable or out of date");
                    manager.getHelper().sendBytes((zzdl) payload, new byte[0]);
                } else {
                    // When the service is available, the work is handed to a BundleRequestTask
                    // queued on the manager instead of being done inline.
                    manager.enqueue(new BundleRequestTask(manager,
                            (EventData) request, key, (zzdl) payload));
                }
                return;
            // Every kind other than 0 is handled as an ad load. An IllegalStateException from the
            // load is passed to zzbtq.zza(context).zzh with the tag "AppOpenAd.load" and does not
            // propagate.
            default:
                try {
                    new zzazx((Context) payload, key, ((LoadRequest) request)
                            .data, 3, (OpenAdLoader.LoadCallback) callback).zza();
                } catch (IllegalStateException e) {
                    zzbtq.zza((Context) payload).zzh(e, "AppOpenAd.load");
                }
        }
    }
}
