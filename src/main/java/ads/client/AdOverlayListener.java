/*
 * Binder callback contract for an ad overlay: one call carries an AdParcel, four report lifecycle
 * changes, all may throw RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdOverlayListener extends IInterface {
    void onAdOverlayInfo(AdParcel adParcel) throws RemoteException;

    void onAdPaused() throws RemoteException;

    void onAdShown() throws RemoteException;

    void onAdResumed() throws RemoteException;

    void onAdDismissed() throws RemoteException;

}
