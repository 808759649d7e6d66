/*
 * Remote service contract: add an account or fetch a token with a callback for the result, or
 * toggle telemetry.
 */
package app.account;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface WorkAccountService extends IInterface {

    void addAccount(WorkAccountCallback workAccountCallback, Account account) throws RemoteException;

    void getToken(WorkAccountCallback workAccountCallback, String str) throws RemoteException;

    void setTelemetryEnabled(boolean z) throws RemoteException;
}
