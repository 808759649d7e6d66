package pl.bravenor.wikianniversaries.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hilt's base of BootReceiver: the first broadcast injects its fields from the application's
 * component.
 */
public abstract class BootReceiverBase extends BroadcastReceiver {
    /**
     * The flag is per instance, so a second onReceive on the same receiver doesn't inject again.
     */
    private boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must run before any subclass work, because BootReceiver's injected fields are unset
        // until then. The cast fails for any other subclass.
        if (!injected) {
            ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .injectBootReceiver((BootReceiver) this);
            injected = true;
        }
    }
}
