/*
 * Builds one static Api descriptor named "WorkAccount.API" when the class loads, pairing a fresh
 * client key with a WorkAccountClientBuilder that creates its clients.
 */
package app.account;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

public final class WorkAccountApi {

    @NonNull
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        WorkAccountClientBuilder workAccountClientBuilder = new WorkAccountClientBuilder();
        // The builder and key must exist before this line, because the Api is built from both and
        // stored once in the final field.
        API = new Api<>("WorkAccount.API", workAccountClientBuilder, clientKey);
        new zzal();
    }
}
