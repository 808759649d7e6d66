/*
 * Adapter that satisfies MeasurementApi by forwarding every call straight to one zzdv instance and
 * returning its result unchanged. It keeps no state of its own beyond that delegate. It adds no
 * validation or defaulting, so the delegate alone decides how null or invalid arguments are
 * handled.
 */
package app.analytics;

import app.ads.MeasurementApi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzdv;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements MeasurementApi {

    /**
     * Set once in the constructor and never checked for null; a null delegate only fails, with
     * NullPointerException, on the first forwarded call.
     */
    public final zzdv measurement;

    public AnalyticsBridge(zzdv measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void clearConditionalUserProperty(String str, @Nullable String str2, @Nullable Bundle bundle) {
        // Nullable arguments pass through as given, with no substitution here.
        this.measurement.zza(str, str2, bundle);
    }

    @Override
    public final Map<String, Object> getUserProperties(@Nullable String str, @Nullable String str2, boolean z) {
        // The map comes back exactly as the delegate returns it, so callers see the delegate's own
        // map object.
        return this.measurement.zza(str, str2, z);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.measurement.zzb(str, str2, bundle);
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(@Nullable String str, @Nullable String str2) {
        return this.measurement.zza(str, str2);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.measurement.zza(str);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.measurement.zzb(str);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.measurement.zzc(str);
    }

    @Override
    @Nullable
    public final String getCurrentScreenName() {
        // Each of these getters may return null, which is passed on to the caller as is.
        return this.measurement.zzf();
    }

    @Override
    @Nullable
    public final String getCurrentScreenClass() {
        return this.measurement.zzg();
    }

    @Override
    @Nullable
    public final String getGmpAppId() {
        return this.measurement.zzh();
    }

    @Override
    @Nullable
    public final String getAppInstanceId() {
        return this.measurement.zzi();
    }

    @Override
    public final long generateEventId() {
        // Nothing is cached, so every call asks the delegate for a new id.
        return this.measurement.zza();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.measurement.zza(bundle);
    }
}
