/*
 * Fills misses in a cache of app id to config, constructed with size 20. A miss returns null when
 * the app has no stored properties or they report zero from zza(); otherwise the properties are
 * put back on the app context and the cache snapshot entry for that id is returned.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfx;

public final class ConfigCacheLoader extends collection.BoundedCache {
    public final AppContext app;

    public ConfigCacheLoader(AppContext app) {
        super(20);
        this.app = app;
    }

    @Override
    public final Object create(Object obj) {
        String appId = (String) obj;
        Preconditions.checkNotEmpty(appId);
        AppContext appContext = this.app;
        appContext.checkInitialized();
        Preconditions.checkNotEmpty(appId);
        if (!TextUtils.isEmpty(appId)) {
            collection.SimpleMap properties = appContext.properties;
            zzfx.zzd remoteProps = (zzfx.zzd) properties.get(appId);
            // absent entry
            if (remoteProps == null || remoteProps.zza() == 0) {
                return null;
            }
            if (!properties.containsKey(appId) || properties.get(appId) == null) {
                appContext.removeProperty(appId);
                return (zzb) appContext.cache.snapshot().get(appId);
            }
            appContext.putProperty(appId, (zzfx.zzd) properties.get(appId));
            return (zzb) appContext.cache.snapshot().get(appId);
        }
        // empty
        return null;
    }
}
