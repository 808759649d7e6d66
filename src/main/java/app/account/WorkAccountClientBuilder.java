/*
 * Client builder registered by WorkAccountApi: each connection request produces a new zzam client
 * bound to the given context, looper, settings and connection listeners.
 */
package app.account;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzam;

public final class WorkAccountClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object obj is not forwarded, which matches the API being declared with
        // NoOptions.
        return new zzam(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
