package pl.bravenor.wikianniversaries.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hilt's base of AlarmReceiver: the first broadcast injects its fields from the application's
 * component.
 */
public abstract class AlarmReceiverBase extends BroadcastReceiver {
    /**
     * The flag is per instance, so a second onReceive on the same receiver doesn't inject again.
     */
    private boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must run before any subclass work, because AlarmReceiver's injected fields are
        // unset until then. The cast fails for any other subclass.
        if (!injected) {
            ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .injectAlarmReceiver((AlarmReceiver) this);
            injected = true;
        }
    }
}
