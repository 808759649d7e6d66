/*
 * Binder proxy for LiteSdkInfo. Each getter sends a request through zzdb with a fixed code, 1 for
 * the version and 2 for the adapter creator. It then reads the single result from the reply and
 * recycles the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxm;
import com.google.android.gms.internal.ads.zzaxo;
import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbom;

public final class LiteSdkInfoProxy extends zzaxm implements LiteSdkInfo {

    public LiteSdkInfoProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final zzbom getAdapterCreator() throws RemoteException {
        Parcel parcel = zzdb(2, zza());
        zzbom adapterCreator = zzbol.zzf(parcel.readStrongBinder());
        parcel.recycle();
        return adapterCreator;
    }

    @Override
    public final VersionInfo getLiteSdkVersion() throws RemoteException {
        Parcel parcel = zzdb(1, zza());
        // Parsing goes through VersionInfo.CREATOR, which is VersionInfoCreator's field loop.
        VersionInfo versionInfo = (VersionInfo) zzaxo.zza(parcel, VersionInfo.CREATOR);
        parcel.recycle();
        return versionInfo;
    }
}
