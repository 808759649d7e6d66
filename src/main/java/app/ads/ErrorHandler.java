/*
 * Adapts one payload object to three callbacks. Event callbacks turn errors into an automatic _err
 * event through a MeasurementFrontend. Network responses are forwarded to a MeasurementHost. JSON
 * writing emits a params object with an optional error_description. The payload is cast to a
 * different type for each role, so each instance must be given the object that matches how it will
 * be used.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonWriter;

import common.JsonState;
import common.JsonWritable;

import java.io.IOException;
import java.util.Map;

public final class ErrorHandler implements EventCallback, NetworkCallback, JsonWritable {
    public Object payload;

    public ErrorHandler(Object owner) {
        this.payload = owner;
    }

    public ErrorHandler() {

    }

    @Override
    public void onEvent(String origin, String name, Bundle bundle) {
        // Only calls with an empty or null origin are accepted. Any other origin throws before an
        // event is logged.
        if (!TextUtils.isEmpty(origin)) {
            ((ServiceState) ((MeasurementFrontend) payload).state).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((ServiceState) ((MeasurementFrontend) payload).state).clock.getClass();
        ((MeasurementFrontend) payload).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onResponse(String name, int status, IOException ioException, byte[] body, Map headers) {
        ((MeasurementHost) payload).handleResponse(name, status, ioException, body, headers);
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object state = JsonState.INSTANCE;
        jsonWriter.name("params").beginObject();

        String error = (String) payload;
        if (error != null) {
            jsonWriter.name("error_description").value(error);
        }
        jsonWriter.endObject();
    }
}
