/*
 * After the device finishes booting, re-arms the notification alarm from the saved hour, minute
 * and enabled switch, with the same preference keys the alarm receiver uses.
 */
package pl.bravenor.wikianniversaries.notifications;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class BootReceiver extends BootReceiverBase {

    public NotificationsScheduler notificationsScheduler;

    public NotificationsModel notificationsModel;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // A null action or any action other than boot completed does nothing; both the integer
        // comparison and the exact string match must pass.
        if (action != null) {
            int hashCode = action.hashCode();
            if (hashCode == 798292259 && action.equals("android.intent.action.BOOT_COMPLETED")) {
                // Missing preferences fall back to hour 0, minute 0 and notifications off.
                notificationsScheduler.schedule(
                        new Pair<>(notificationsModel.sharedPreferencesHandler.preferences.getInt("notificationsTimeHour", 0),
                                notificationsModel.sharedPreferencesHandler.preferences.getInt("notificationsTimeMinute", 0)),
                        notificationsModel.sharedPreferencesHandler.preferences.getBoolean("notificationsPref", false));
            }
        }
    }
}
