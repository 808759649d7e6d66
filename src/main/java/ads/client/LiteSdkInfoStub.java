/*
 * Serves the ILiteSdkInfo binder interface and turns an IBinder into a LiteSdkInfo. Subclasses
 * implement the two queries; zzdF sends code 1 to getLiteSdkVersion and code 2 to
 * getAdapterCreator, writing a no-exception header before the result.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxn;
import com.google.android.gms.internal.ads.zzaxo;
import com.google.android.gms.internal.ads.zzbom;

public abstract class LiteSdkInfoStub extends zzaxn implements LiteSdkInfo {
    @Override // com.google.android.gms.internal.ads.zzaxn
    public final boolean zzdF(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            VersionInfo liteSdkVersion = getLiteSdkVersion();
            reply.writeNoException();
            zzaxo.zze(reply, liteSdkVersion);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            zzbom adapterCreator = getAdapterCreator();
            reply.writeNoException();
            zzaxo.zzf(reply, adapterCreator);
            return true;
        }
    }

    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    public static LiteSdkInfo asInterface(IBinder iBinder) {
        // A null binder gives a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        // A binder in the same process already implements the interface and is returned directly;
        // otherwise calls go through a proxy.
        if (queryLocalInterface instanceof LiteSdkInfo) {
            return (LiteSdkInfo) queryLocalInterface;
        }
        return new LiteSdkInfoProxy(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }
}
