/*
 * Receiving side of AdOverlayListener: zzdF maps incoming codes to callbacks. Codes 1 to 3 call
 * onAdOverlayInfo, onAdDismissed and onAdShown. Codes 4 and 5 run no callback but are still
 * acknowledged. Any other code returns false and leaves the reply untouched.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxn;
import com.google.android.gms.internal.ads.zzaxo;

public abstract class AdOverlayListenerStub extends zzaxn implements AdOverlayListener {
    public AdOverlayListenerStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zzdF(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Dispatch casts this to AdOverlayListenerImpl, so a subclass of any other type
                // fails with ClassCastException on codes 1 to 3.
                AdParcel adParcel = (AdParcel) zzaxo.zza(parcel, AdParcel.CREATOR);
                zzaxo.zzc(parcel);
                ((AdOverlayListenerImpl) this).onAdOverlayInfo(adParcel);
                break;
            case 2:
                ((AdOverlayListenerImpl) this).onAdDismissed();
                break;
            case 3:
                ((AdOverlayListenerImpl) this).onAdShown();
                break;
            case 4:
            case 5:
                // aucun traitement : seule la réponse est acquittée
                break;
            default:
                return false;
        }
        // This point is reached only for codes 1 to 5, so every handled code gets a success status
        // in the reply.
        reply.writeNoException();
        return true;
    }
}
