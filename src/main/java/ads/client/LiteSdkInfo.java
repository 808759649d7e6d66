/*
 * Binder interface with two queries, the lite SDK version and an adapter creator.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbom;

public interface LiteSdkInfo extends IInterface {
    zzbom getAdapterCreator() throws RemoteException;

    VersionInfo getLiteSdkVersion() throws RemoteException;
}
