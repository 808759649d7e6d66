/*
 * Tests the daily reminder. setReminder stores the on flag, hour and minute; a broadcast
 * ACTION_BOOT_COMPLETED then schedules an AlarmManager alarm for that time, or leaves none when
 * the reminder is off. Firing the alarm schedules the same next trigger again and posts one entry
 * of the day's first section from WikiServer. That notification's content intent opens
 * MainActivity on the entry. A third test starts FirebaseMessagingListenerService with a new-token
 * intent and then a message, and checks its log.
 */
package pl.bravenor.wikianniversaries.notifications

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHandler
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pl.bravenor.wikianniversaries.ui.activities.MainActivity
import wikiserver.WikiServer

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val alarms = shadowOf(alarmManager)
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun setReminder(on: Boolean, hour: Int, minute: Int) {
        PreferencesHandler(context).preferences.edit().putBoolean("notificationsPref", on)
            .putInt("notificationsTimeHour", hour).putInt("notificationsTimeMinute", minute).commit()
    }

    /**
     * sendBroadcast only queues the delivery; idling the main looper runs the receiver before the
     * caller asserts.
     */
    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A boot arms the daily alarm; the alarm posts one of the day's entries and re-arms. */
    @Test fun bootArmsTheDailyAlarmWhichPostsAnEntryOpeningTheAppAndReArms() {
        WikiServer.start()
        // The time of day that has just come, so the next alarm is tomorrow's.
        val now = Calendar.getInstance()
        setReminder(true, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        // Example: at 14:30:27.500 the reminder is set to 14:30. The expected trigger is
        // 14:30:00.000 on the next day, so seconds and milliseconds are zeroed to match the
        // scheduled time exactly.
        val tomorrow = (now.clone() as Calendar).apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis

        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarm = alarms.nextScheduledAlarm!!
        val operation = alarm.operation!!
        assertEquals(tomorrow, alarm.triggerAtTime)
        // The alarm is cancelled before its operation is sent by hand. The alarm found afterwards
        // must therefore have been scheduled again by the alarm's own handling.
        alarmManager.cancel(operation)

        operation.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tomorrow, alarms.nextScheduledAlarm!!.triggerAtTime)
        // The notification appears only after the looper has idled, so the test polls for up to 10
        // seconds in 50 ms steps; single then fails if none or more than one was posted.
        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val notification = notifications.allNotifications.single()
        val entry = notification.extras.getString(NotificationCompat.EXTRA_TEXT)!!
        // One of the first section's entries of the stand-in's day page: its events, and the page's intro.
        assertTrue(entry, listOf("Bellwether Bridge", "Orson Vale", "Lantern Festival", "is a day of the year").any { it in entry })

        // Robolectric records the activity that the content intent starts instead of launching it,
        // so its component and extras can be read.
        notification.contentIntent.send()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("0", opened.getStringExtra("selectTab"))
        assertEquals(entry, opened.getStringExtra("eventContent"))
    }

    @Test fun aTimeStillToComeIsTodaysAndTurnedOffTheAlarmIsCancelled() {
        // Example: at 09:15:40 this gives 09:16:00 today, a time still to come, so the trigger
        // must fall today and not tomorrow.
        val soon = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 1)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        setReminder(true, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(soon.timeInMillis, alarms.nextScheduledAlarm!!.triggerAtTime)
        setReminder(false, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(alarms.nextScheduledAlarm)
    }

    /** The push token handed to the messaging service, and a message. */
    @Test fun messagingServiceTakesTheNewTokenAndAMessage() {
        // The service is started with the next service intent that Robolectric recorded, and it
        // must log the refreshed token equal to the token read here; the message start must log
        // its sender.
        val token = FirebaseMessaging.getInstance().token.result
        val newToken = shadowOf(context).nextStartedService
        Robolectric.buildService(FirebaseMessagingListenerService::class.java, newToken).create().startCommand(0, 1)
        val message = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "reminders")
        Robolectric.buildService(FirebaseMessagingListenerService::class.java, message).create().startCommand(0, 2)
        assertEquals(
            listOf("Refreshed token: $token", "From: reminders"),
            ShadowLog.getLogsForTag("FirebaseMessagingListenerService").map { it.msg }
        )
    }
}
