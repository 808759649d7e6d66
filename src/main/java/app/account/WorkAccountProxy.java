/*
 * Client-side proxy for WorkAccountService. Each method packs its arguments into the parcel
 * obtained from zza(), in a fixed order, and hands it to zzc with a per-method code.
 */
package app.account;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.auth.zza;
import com.google.android.gms.internal.auth.zzc;

public final class WorkAccountProxy extends zza implements WorkAccountService {

    @Override
    public final void getToken(WorkAccountCallback workAccountCallback, String str) throws RemoteException {
        // The callback is written before the string, so both ends must read the parcel in this
        // same order; code 2 marks this call.
        Parcel parcel = zza();
        zzc.zze(parcel, workAccountCallback);
        parcel.writeString(str);
        zzc(2, parcel);
    }

    @Override
    public final void setTelemetryEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        // The boolean is the only argument; code 1 distinguishes this call from the other two.
        zzc.zzc(parcel, z);
        zzc(1, parcel);
    }

    @Override
    public final void addAccount(WorkAccountCallback workAccountCallback, Account account) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, workAccountCallback);
        zzc.zzd(parcel, account);
        // Code 3 follows the callback and the account, written in that order.
        zzc(3, parcel);
    }

    public WorkAccountProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
