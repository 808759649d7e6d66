/*
 * Implements AdEventApi over an IBinder and a descriptor string. onEvent passes code 1, the code
 * AdEventStub.zzdF checks, to zzdc together with the result of zza().
 */
package ads.client;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxm;

public final class AdEventProxy extends zzaxm implements AdEventApi {
    @Override
    public final void onEvent() throws RemoteException {
        zzdc(1, zza());
    }

    public AdEventProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
