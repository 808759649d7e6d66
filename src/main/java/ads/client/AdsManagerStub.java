/*
 * Implements an ads-manager binder whose only behaviour is to remember the load callback and hand
 * out a proxy over itself. Every other incoming call is accepted and discarded without any effect.
 */
package ads.client;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import ads.model.AdParcel;
import ads.model.SettingsParcel;

import com.google.android.gms.internal.ads.zzbes;
import com.google.android.gms.internal.ads.zzbgb;
import com.google.android.gms.internal.ads.zzbge;
import com.google.android.gms.internal.ads.zzbgh;
import com.google.android.gms.internal.ads.zzbgk;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzbgr;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzblq;

public final class AdsManagerStub extends AdsManagerBinderBase {

    /**
     * Set only by zzl and otherwise null; nothing in this class reads it, so any holder of the
     * stub must null-check it before use.
     */
    @Nullable public AdLoadCallback adLoadListener;

    @Override
    public final AdsManager zze() throws RemoteException {
        // Each call builds a new proxy around this stub, so no proxy instance is cached or shared
        // between callers.
        return new AdsManagerProxy(this);
    }

    @Override
    public final void zzf(zzbgb zzbgb) throws RemoteException {

    }

    @Override
    public final void zzg(zzbge zzbge) throws RemoteException {

    }

    @Override
    public final void zzh(String adUnitId, zzbgk adRequest, @Nullable zzbgh zzbgh) throws RemoteException {

    }

    @Override
    public final void zzi(zzblq zzblq) throws RemoteException {

    }

    @Override
    public final void zzj(zzbgo zzbgo, AdRequestCallback adRequestListener) throws RemoteException {

    }

    @Override
    public final void zzk(zzbgr zzbgr) throws RemoteException {

    }

    @Override
    public final void zzl(AdLoadCallback adLoadCallback) throws RemoteException {
        // Replaces any earlier callback, and passing null clears it.
        adLoadListener = adLoadCallback;
    }

    @Override
    public final void zzm(AdParcel adParcel) throws RemoteException {

    }

    @Override
    public final void zzn(zzblh zzblh) throws RemoteException {

    }

    @Override
    public final void zzo(zzbes zzbes) throws RemoteException {

    }

    @Override
    public final void zzp(SettingsParcel customSdkVideoClient) throws RemoteException {

    }

    @Override
    public final void zzq(CorrelationIdProviderProxy correlationIdProviderProxy) throws RemoteException {

    }
}
