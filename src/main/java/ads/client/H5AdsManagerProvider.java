/*
 * Offers three ways to obtain an H5 ads manager for one fixed context, config and service
 * settings: a local default, a call through a client API, or a creator loaded from a dynamite
 * module. The client and dynamite paths both wrap the context in an ObjectWrapper, wrap the
 * settings in a zzbjt and pass the constant 242402000. The dynamite path reports every failure as
 * null instead of throwing.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.config.ServiceConfig;
import ads.util.DynamiteModuleLoader;
import ads.wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.zzbjt;
import com.google.android.gms.internal.ads.zzbkb;
import com.google.android.gms.internal.ads.zzbkc;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzboi;

public final class H5AdsManagerProvider extends AdCreatorBase {

    public final Context context;
    public final zzboi config;
    public final ServiceConfig adRequestConfig;

    /**
     * The three values are stored as given and reused on every create call; none is null-checked
     * here.
     */
    public H5AdsManagerProvider(Context context, zzboi config, ServiceConfig adRequestConfig) {
        this.context = context;
        this.config = config;
        this.adRequestConfig = adRequestConfig;
    }
    
    @NonNull
    @Override
    public final Object createDefault() {
        // Unlike the offline-utils and signal-generator providers, which return null here, this
        // fallback always yields a non-null object.
        return new zzbkg();
    }

    @Override
    public final Object createFromClient(AdsClientApi adsClientApi) throws RemoteException {
        ObjectWrapper<Context> objectWrapper = new ObjectWrapper<>(this.context);
        zzbjt wrappedConfig = new zzbjt(this.adRequestConfig);
        // The dynamite path passes the same constant, so both routes must be changed together.
        return adsClientApi.createH5AdsManager(objectWrapper, this.config, 242402000,
                wrappedConfig);
    }

    @Nullable
    @Override
    public final Object createFromDynamite() throws RemoteException {
        Context context = this.context;
        ObjectWrapper<Context> objectWrapper = new ObjectWrapper<>(context);
        zzbkc h5AdsManagerCreatorImpl;
        // Any failure while loading the creator from the dynamite module yields null.
        try {
            h5AdsManagerCreatorImpl = zzbkb.zzb(DynamiteModuleLoader
                    .load(context)
                    .instantiate("com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl"));
        } catch (Exception exception) {
            return null;
        }
        try {
            // A RemoteException or NullPointerException from the creator call becomes null, so
            // callers must treat null as "no manager available".
            return h5AdsManagerCreatorImpl.zze(objectWrapper, this.config,
                    242402000, new zzbjt(this.adRequestConfig));
        } catch (RemoteException | NullPointerException exception) {
            return null;
        }
    }
}
