/*
 * Fetches values for the stored origin, tag and parameter through the host's API client, after
 * initializing the host and checking its client. Any exception from these steps goes to the caller
 * of call().
 */
package app.ads;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final String origin;
    public final String tag;
    public final String param;
    public final ClientHolder owner;

    public ValueCallable(ClientHolder owner, String origin, String tag, String param) {
        this.origin = origin;
        this.tag = tag;
        this.param = param;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        ClientHolder owner = this.owner;
        owner.host.ensureInitialized();
        ApiClient client = owner.host.apiClient;
        MeasurementHost.checkClient(client);
        String param = this.param;
        return client.getValues(this.origin, this.tag, param);
    }
}
