package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.bravenor.wikianniversaries.ui.activities.MainActivity

/** J9: the daily reminder kept on the server, through the options' view model as the app's graph builds it. */
@RunWith(RobolectricTestRunner::class)
class OptionsScreenViewModelTest {
    private val zone = TimeZone.getDefault()

    @After fun restoreZone() = TimeZone.setDefault(zone)

    @Test fun reminderIsSavedUnderThePushTokenReadBackAndTurnedOff() {
        // A zone 5:30 ahead of UTC, with no summer time: 08:30 there is 03:00 UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val options = ViewModelProvider(activity)[OptionsScreenViewModel::class.java]
        // As the options' time picker leaves it: on, 08:30, in 24 hours.
        options.setReminderEnabled(true)
        options.hour = "08"
        options.minute = "30"
        options.is24HourFormat = true
        runBlocking { options.setReminder() }
        assertEquals("08:30", options.reminderTime.value)

        val token = FirebaseMessaging.getInstance().token.result
        val stored = FirebaseFirestore.getInstance().collection("UsersReminders").document(token).get().result
        assertEquals(token, stored.get("fcmToken"))
        assertEquals("en", stored.get("userLanguage"))
        assertEquals("Asia/Kolkata", stored.get("userTimeZoneId"))
        assertEquals(3, stored.get("reminderHour"))
        assertEquals(0, stored.get("reminderMinute"))
        assertTrue(stored.get("reminderTime") is Timestamp)
        assertTrue(stored.get("lastActiveTime") is Timestamp)
        assertEquals(true, stored.get("active"))

        // Reopened, the options show the stored time in the device's hour format.
        options.setReminderEnabled(false)
        runBlocking { options.getReminder(false) }
        assertTrue(options.reminderEnabled.value)
        assertEquals("08:30 AM", options.reminderTime.value)
        runBlocking { options.getReminder(true) }
        assertEquals("08:30", options.reminderTime.value)

        // Turned off and saved, it is kept inactive at the same time.
        options.setReminderEnabled(false)
        runBlocking { options.setReminder() }
        assertEquals(false, FirebaseFirestore.getInstance().collection("UsersReminders").document(token).get().result.get("active"))
        runBlocking { options.getReminder(true) }
        assertFalse(options.reminderEnabled.value)
        assertEquals("08:30", options.reminderTime.value)
    }
}
