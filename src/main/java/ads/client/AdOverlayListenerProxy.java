/*
 * Sending side of AdOverlayListener: each method starts from the parcel returned by zza() and
 * passes it to zzdc with a fixed code. The codes are 1 for overlay info, 2 for dismissed, 3 for
 * shown, 4 for resumed and 5 for paused, the same numbering AdOverlayListenerStub switches on.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxm;
import com.google.android.gms.internal.ads.zzaxo;

public final class AdOverlayListenerProxy extends zzaxm implements AdOverlayListener {
    public AdOverlayListenerProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final void onAdPaused() throws RemoteException {
        zzdc(5, zza());
    }

    @Override
    public final void onAdShown() throws RemoteException {
        zzdc(3, zza());
    }

    @Override
    public final void onAdOverlayInfo(AdParcel adParcel) throws RemoteException {
        // Only this call adds a payload: the AdParcel is written into the zza() parcel, and the
        // stub's case 1 reads it back with AdParcel.CREATOR.
        Parcel parcel = zza();
        zzaxo.zzd(parcel, adParcel);
        zzdc(1, parcel);
    }

    @Override
    public final void onAdResumed() throws RemoteException {
        zzdc(4, zza());
    }

    @Override
    public final void onAdDismissed() throws RemoteException {
        zzdc(2, zza());
    }
}
