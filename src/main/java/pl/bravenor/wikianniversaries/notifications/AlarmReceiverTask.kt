/*
 * Posts one notification per alarm. invoke has the receiver's notifications model load the day's
 * entries, picks one at random, and posts it with a tap action that opens MainActivity carrying
 * that entry. The channel is created before every post, and the fixed channel and notification ids
 * send each day's post to the same channel and the same slot.
 */
package pl.bravenor.wikianniversaries.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import pl.bravenor.wikianniversaries.R
import pl.bravenor.wikianniversaries.ui.activities.MainActivity

/**
 * The alarm's work: posts one of the day's entries as the daily notification. Tapping it opens
 * MainActivity on the first tab (the entries are the first section's) at that entry. Nothing is
 * posted when the day's entries can't be loaded.
 */
class AlarmReceiverTask(private val receiver: AlarmReceiver, private val context: Context) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dayEntries = receiver.notificationsModel.dayEntries
        dayEntries.getContent()
        // randomOrNull gives null for an empty list, so a day whose entries failed to load or came
        // back empty ends here with no notification.
        val entry = dayEntries.currentEntries.randomOrNull() ?: return
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TASK makes the
        // tap start a fresh task instead of resuming an older one.
        val openEntry = Intent(context, MainActivity::class.java)
            .putExtra("selectTab", "0")
            .putExtra("eventContent", entry)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.daily_notification_channel)).build()
        )
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so a tap always opens the entry that was posted last.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.daily_notification_title))
            .setContentText(entry)
            .setStyle(NotificationCompat.BigTextStyle().bigText(entry))
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 0, openEntry, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setAutoCancel(true)
            .build()
        // Using the same id every day replaces the previous day's notification instead of adding a
        // second one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "daily"
        const val NOTIFICATION_ID = 1
    }
}
