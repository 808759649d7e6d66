/*
 * Obtains a signal generator for a fixed context and config, either through a client API or from a
 * creator loaded out of a dynamite module, and has no local default. Both paths wrap the context
 * in an ObjectWrapper and pass the constant 242402000. On the dynamite path a loading failure, or
 * a RemoteException or NullPointerException from the creator, is returned as null rather than
 * thrown.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import ads.util.DynamiteModuleLoader;
import ads.wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.zzboi;
import com.google.android.gms.internal.ads.zzbyo;
import com.google.android.gms.internal.ads.zzbyp;

public final class SignalGeneratorProvider extends AdCreatorBase {

    public final Context context;
    public final zzboi config;

    public SignalGeneratorProvider(Context context, zzboi config) {
        this.context = context;
        this.config = config;
    }
    
    @Nullable
    @Override
    public final Object createDefault() {
        // With no local fallback, null here means no generator is available.
        return null;
    }

    @Override
    public final Object createFromClient(AdsClientApi adsClientApi) throws RemoteException {
        return adsClientApi.createSignalGenerator(
                new ObjectWrapper<>(this.context), this.config, 242402000);
    }

    @Nullable
    @Override
    public final Object createFromDynamite() throws RemoteException {
        Context context = this.context;
        ObjectWrapper<Context> objectWrapper = new ObjectWrapper<>(context);
        zzbyp signalGeneratorCreatorImpl;
        // Any failure while loading the creator from the dynamite module yields null.
        try {
            signalGeneratorCreatorImpl = zzbyo.zzb(DynamiteModuleLoader
                    .load(context)
                    .instantiate("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl"));
        } catch (Exception exception) {
            return null;
        }
        try {
            // The same constant as on the client path is passed, so both must change together.
            return signalGeneratorCreatorImpl.zze(objectWrapper, this.config, 242402000);
        } catch (RemoteException | NullPointerException exception) {
            return null;
        }
    }
}
