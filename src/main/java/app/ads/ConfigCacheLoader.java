package app.ads;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfx;

/**
 * This cache holds at most 20 entries and is filled through create().
 */
public final class ConfigCacheLoader extends collection.BoundedCache {
    public final AppContext app;

    public ConfigCacheLoader(AppContext app) {
        super(20);
        this.app = app;
    }

    @Override
    public final Object create(Object obj) {
        String config = (String) obj;
        Preconditions.checkNotEmpty(config);
        AppContext appContext = this.app;
        appContext.checkInitialized();
        Preconditions.checkNotEmpty(config);
        if (!TextUtils.isEmpty(config)) {
            collection.SimpleMap properties = appContext.properties;
            zzfx.zzd remoteProps = (zzfx.zzd) properties.get(config);
            // absent entry
            if (remoteProps == null || remoteProps.zza() == 0) {
                return null;
            }
            if (!properties.containsKey(config) || properties.get(config) == null) {
                appContext.removeProperty(config);
                return (zzb) appContext.cache.snapshot().get(config);
            }
            appContext.putProperty(config, (zzfx.zzd) properties.get(config));
            return (zzb) appContext.cache.snapshot().get(config);
        }
        // empty
        return null;
    }
}
