/*
 * Creates an ad overlay for one AdActivity, with AdSdkFactory as owner. recordOverlayEvent logs an
 * "ad_overlay" event. runWithClient asks an AdsClientApi for an overlay built on the wrapped
 * activity. createOverlayAd picks its path from a ClientSettings flag. When the flag is true, it
 * loads a dynamite module, instantiates the overlay creator class from it and passes it the
 * wrapped activity. Load, remote and null-pointer failures are reported and turned into a null
 * result. When the flag is false, it delegates to the owner's overlayCreator.
 */
package ads.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.ads.zzbsq;
import com.google.android.gms.internal.ads.zzbtq;

import dynamic.ObjectWrapper;
import util.DynamiteLoadException;
import util.DynamiteModuleLoader;

public final class AdOverlayTask extends AdCreatorBase {

    public final AdActivity activity;
    public final AdSdkFactory owner;

    public AdOverlayTask(AdSdkFactory owner, AdActivity activity) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object recordOverlayEvent() {
        AdSdkFactory.logEvent(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object runWithClient(AdsClientApi api) throws RemoteException {
        return api.createAdOverlay(new ObjectWrapper<>(activity));
    }

    @Override
    @Nullable
    public final Object createOverlayAd() throws RemoteException {
        zzbbw.zza(activity);
        // The flag is read on each call, so the chosen path can differ between calls when the
        // setting changes.
        if ((Boolean) ClientSettings.INSTANCE.settingsProvider.zza(zzbbw.zzjN)) {
            try {
                ObjectWrapper<AdActivity> wrappedActivity = new ObjectWrapper<>(this.activity);
                zzbsq creator;
                try {
                    creator = zzbsp.zzb(DynamiteModuleLoader.load(this.activity).instantiate("com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl"));
                } catch (Exception e) {
                    // toute erreur de chargement du module est signalée comme un échec de chargement
                    throw new DynamiteLoadException(e);
                }
                return zzbsm.zzI(creator.zze(wrappedActivity));
            } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                // The reporter is built from the activity's application context and stored on the
                // owner before use, so later code on the owner sees this instance.
                owner.errorReporter = zzbtq.zza(this.activity.getApplicationContext());
                owner.errorReporter.zzh(e, "ClientApiBroker.createAdOverlay");
                return null;
            }
        } else {
            return owner.overlayCreator.zza(this.activity);
        }
    }
}
