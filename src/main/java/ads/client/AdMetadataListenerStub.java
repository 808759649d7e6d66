/*
 * Adapts an optional ads.AdMetadataListener to the AdMetadataListener call under a fixed interface
 * descriptor. zzdF handles only code 1. For that code it forwards to the wrapped listener if there
 * is one, writes a no-exception header into the reply and returns true. Any other code returns
 * false without touching the reply.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzaxn;

public final class AdMetadataListenerStub extends zzaxn implements AdMetadataListener {
    @Nullable
    public final ads.AdMetadataListener listener;

    public AdMetadataListenerStub(@Nullable ads.AdMetadataListener adMetadataListener) {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        this.listener = adMetadataListener;
    }

    @Override
    public final void notifyMetadataChanged() throws RemoteException {
        // Reads the field once. A null listener means code 1 is still answered as handled, but no
        // one is notified.
        ads.AdMetadataListener adMetadataListener = this.listener;
        if (adMetadataListener != null) {
            adMetadataListener.onAdMetadataChanged();
        }
    }

    @Override
    public final boolean zzdF(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        notifyMetadataChanged();
        reply.writeNoException();
        return true;
    }
}
