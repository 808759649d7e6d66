/*
 * Abstract receiving-side base for WorkAccountService built on zzb, constructed with null.
 */
package app.account;

import com.google.android.gms.internal.auth.zzb;

public abstract class WorkAccountStub extends zzb implements WorkAccountService {
    public static final int NO_FLAGS = 0;

    protected WorkAccountStub() {
        super(null);
    }
}
