/*
 * Gives zzbfg an implementation whose overrides have empty bodies, except zzb. A caller holding
 * this object therefore sees no effect from any call.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzbfg;

import wrapper.IObjectWrapper;

// Ignores every call; the only lookup returns null.
public final class NoOpAdManager extends zzbfg {
    @Override
    public final IObjectWrapper zzb(String s) throws RemoteException {
        return null;
    }

    @Override
    public final void zzc() throws RemoteException {
    }

    @Override
    public final void zzd(IObjectWrapper wrapper) {
    }

    @Override
    public final void zzdv(String s, IObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void zzdw(IObjectWrapper wrapper) {
    }

    @Override
    public final void zzdx(zzbfa callback) {
    }

    @Override
    public final synchronized void zzdy(IObjectWrapper wrapper) {
    }

    @Override
    public final void zzdz(IObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void zze(IObjectWrapper wrapper, int i) {
    }
}
