/*
 * Implements AdEventApi on a zzaxn base built from a descriptor string. zzdF returns false for
 * every code other than 1, which is the code AdEventProxy sends from onEvent.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxn;

public final class AdEventStub extends zzaxn implements AdEventApi {
    public AdEventStub(String str) {
        super(str);
    }

    @Override
    public final void onEvent() {
        throw null;
    }

    @Override
    public final boolean zzdF(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            throw null;
        }
        return false;
    }
}
