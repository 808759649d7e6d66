/*
 * Callback interface, usable across a binder, through which a remote side reports an account
 * result or a telemetry flag.
 */
package app.account;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface WorkAccountCallback extends IInterface {

    void onAccountResult(@Nullable Account account) throws RemoteException;

    void onTelemetryResult(boolean z) throws RemoteException;
}
