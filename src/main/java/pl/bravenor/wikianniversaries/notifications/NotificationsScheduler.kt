package pl.bravenor.wikianniversaries.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar

/**
 * The daily alarm that wakes AlarmReceiver, one at a time: each alarm re-arms the next.
 */
class NotificationsScheduler(private val context: Context) {

    /**
     * Sets the alarm for the next time of day at hour:minute (tomorrow when that time has come
     * today), or cancels it when disabled.
     */
    fun schedule(time: Pair<Int, Int>, enabled: Boolean) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The request code and intent are the same on every call, so this matches the armed alarm:
        // cancel removes it and a new set replaces it.
        val alarmIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (!enabled) {
            alarmManager.cancel(alarmIntent)
            return
        }
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, time.first)
            set(Calendar.MINUTE, time.second)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // A time equal to now counts as passed. At 08:00:00.000 with time 8 to 0, next is
            // tomorrow at 08:00.
            if (!after(now)) add(Calendar.DAY_OF_YEAR, 1)
        }
        // Fires once and isn't exact: the system may deliver it late, also while idle. The next
        // day needs another schedule call.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.timeInMillis, alarmIntent)
    }
}
