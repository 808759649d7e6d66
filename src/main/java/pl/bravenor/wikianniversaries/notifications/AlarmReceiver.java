/*
 * Handles an alarm broadcast by starting the alarm's background work, then arming the next alarm
 * from the saved hour, minute and enabled switch.
 */
package pl.bravenor.wikianniversaries.notifications;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Pair;

public final class AlarmReceiver extends AlarmReceiverBase {

    /**
     * Must be set before onReceive runs, as must notificationsModel, or the scheduling call throws
     * NullPointerException.
     */
    public NotificationsScheduler notificationsScheduler;

    public NotificationsModel notificationsModel;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        // Runs in GlobalScope on the IO dispatcher, so no lifecycle cancels the task and it may
        // still be running after onReceive returns.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AlarmReceiverTask(this, context));
        // Re-arm the next alarm from the stored time and switch
        notificationsScheduler.schedule(
                new Pair<>(notificationsModel.sharedPreferencesHandler.preferences.getInt("notificationsTimeHour", 0),
                        notificationsModel.sharedPreferencesHandler.preferences.getInt("notificationsTimeMinute", 0)),
                notificationsModel.sharedPreferencesHandler.preferences.getBoolean("notificationsPref", false));
    }
}
