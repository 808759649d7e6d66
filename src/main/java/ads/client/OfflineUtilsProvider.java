/*
 * Obtains an offline-utilities object for a fixed context and config, either through a client API
 * or from a creator loaded out of a dynamite module, and has no local default. Both paths wrap the
 * context in an ObjectWrapper and pass the constant 242402000. The dynamite path turns a loading
 * failure, or a RemoteException or NullPointerException from the creator, into null.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import ads.util.DynamiteModuleLoader;
import ads.wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.zzboi;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbsj;

public final class OfflineUtilsProvider extends AdCreatorBase {

    public final Context context;
    public final zzboi config;

    public OfflineUtilsProvider(Context context, zzboi config) {
        this.context = context;
        this.config = config;
    }
    
    @Nullable
    @Override
    public final Object createDefault() {
        // There is no local fallback, so null here means no instance and callers must handle it.
        return null;
    }

    @Override
    public final Object createFromClient(AdsClientApi adsClientApi) throws RemoteException {
        return adsClientApi.createOfflineUtils(
                new ObjectWrapper<>(this.context), this.config, 242402000);
    }

    @Nullable
    @Override
    public final Object createFromDynamite() throws RemoteException {
        Context context = this.context;
        ObjectWrapper<Context> objectWrapper = new ObjectWrapper<>(context);
        zzbsj adLoaderAdapterCreatorImpl;
        // Any failure while loading the creator from the dynamite module yields null.
        try {
            adLoaderAdapterCreatorImpl = zzbsi.zzb(DynamiteModuleLoader
                    .load(context)
                    .instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl"));
        } catch (Exception exception) {
            return null;
        }
        try {
            // The same constant as on the client path is passed, so the two must stay in step.
            return adLoaderAdapterCreatorImpl.zze(objectWrapper, this.config, 242402000);
        } catch (RemoteException | NullPointerException exception) {
            return null;
        }
    }
}
