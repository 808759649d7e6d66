/*
 * Passes logged events to the host's task runner as an EventTask. When the app id is empty, it
 * only writes a warning through the host's service state, if there is one, and drops the event.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventLogger implements EventCallback {
    public final Object host;

    public EventLogger(Object host) {
        this.host = host;
    }

    public static EventLogger forFirstChar(String text) {
        InitState initState;
        // TextUtils.isEmpty is true for null or length zero, so only a one-character text is
        // looked up; "ab" gives UNINITIALIZED.
        if (TextUtils.isEmpty(text) || text.length() > 1) {
            initState = InitState.UNINITIALIZED;
        } else {
            initState = CharLookup.lookup(text.charAt(0));
        }
        return new EventLogger(initState);
    }

    @Override
    public void onEvent(String appId, String name, Bundle bundle) {
        if (TextUtils.isEmpty(appId)) {
            ServiceState serviceState = ((MeasurementHost) this.host).serviceState;
            // With no service state, the event is dropped without any warning.
            if (serviceState != null) {
                EventChannel eventChannel = serviceState.eventChannel;
                ServiceState.checkInit(eventChannel);
                eventChannel.logger.warn("AppId not known when logging event", name);
                return;
            }
            return;
        }
        ((MeasurementHost) this.host).getTaskRunner().execute(new EventTask(this, appId, name, bundle));
    }
}
