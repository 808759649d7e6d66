/*
 * Binder proxy bound to the ICorrelationIdProvider descriptor. It declares no calls beyond its
 * zzaxm constructor.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaxm;

/**
 * Proxy Binder de l'interface ICorrelationIdProvider.
 */
public final class CorrelationIdProviderProxy extends zzaxm {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
