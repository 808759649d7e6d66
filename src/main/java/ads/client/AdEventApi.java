/*
 * Binder interface with a single call, onEvent, which may throw RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventApi extends IInterface {
    void onEvent() throws RemoteException;
}
