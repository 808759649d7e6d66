/*
 * Reaches the options from the events screen after onboarding and checks what they store and send.
 * The checks cover the dark-mode switch, the app share, the content language, the daily reminder
 * saved to Firestore under the device's messaging token, and the about screen. Each check reads
 * the stored result, either the preference or the Firestore document, as well as what the screen
 * shows.
 */
package app.screens

import android.content.Intent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHandler
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.bravenor.wikianniversaries.ui.activities.MainActivity
import wikiserver.WikiServer

/** The options, opened from the events screen, and the about screen opened from them. */
@RunWith(RobolectricTestRunner::class)
class OptionsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val preferences = PreferencesHandler(ApplicationProvider.getApplicationContext())

    /**
     * shows is text expected on the events screen in the stored language; waiting for "Dark mode"
     * confirms that the options have opened.
     */
    private fun startOnOptions(shows: String): ActivityController<MainActivity> {
        WikiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Skip").performClick()
        waitFor(shows)
        compose.onNodeWithContentDescription("Options").performClick()
        waitFor("Dark mode")
        return activity
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun darkModeStaysTheLanguageReloadsTheEventsAndTheAppIsShared() {
        val started = startOnOptions("Orson Vale")
        val activity = started.get()
        // The matcher picks the toggleable node whose sibling carries the "Dark mode" label.
        val darkMode = isToggleable() and hasAnySibling(hasText("Dark mode"))
        compose.onNode(darkMode).performScrollTo().performClick()
        // With a default of true, this read can give false only if the click stored false.
        assertFalse(preferences.sharedPreferences.getBoolean("darkModeOn", true))

        compose.onNodeWithText("Share the app").performClick()
        @Suppress("DEPRECATION")
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", sent.getStringExtra(Intent.EXTRA_TEXT))

        // Tapping the current language code opens the list of codes; "pl" lies further down, so
        // the test scrolls to it.
        compose.onNodeWithText("en").performClick()
        compose.onNodeWithText("pl").performScrollTo().performClick()
        assertEquals("pl", preferences.getLanguage())
        compose.onNodeWithText("Back to the anniversaries").performScrollTo().performClick()
        waitFor("Most Bielański")

        started.pause().stop().destroy()
        // A new activity that waits for the Polish page and shows dark mode off proves that both
        // options survived the restart.
        startOnOptions("Most Bielański")
        compose.onNode(darkMode).assertIsOff()
    }

    @Test fun aTickAndOkSaveTheReminderOnThatIsReadBackAndAnUntickTurnsItOff() {
        // A zone 5:30 ahead of UTC, with no summer time: the picker's 00:00 there is sent as that
        // hour and minute, at the instant 18:30 UTC.
        val zone = TimeZone.getDefault()
        // finally restores the device's zone even when a check fails, so later tests run in their
        // own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            startOnOptions("Orson Vale")
            val reminder = isToggleable() and hasAnySibling(hasText("Daily reminder"))
            compose.onNode(reminder).performScrollTo().performClick()
            // Ok accepts the picker's initial time, which the assertions below show is 00:00.
            compose.onNodeWithText("Ok").performClick()
            // The time shows once the reminder is saved.
            waitFor("12:00 AM")
            val saved = stored()!!
            assertEquals(true, saved.get("active"))
            assertEquals(0, saved.get("reminderHour"))
            assertEquals(0, saved.get("reminderMinute"))
            // Epoch seconds modulo 86,400 give the seconds past UTC midnight. 00:00 in a zone at
            // UTC+5:30 is 18:30 UTC, and 18.5 × 3,600 = 66,600.
            assertEquals(66_600L, (saved.get("reminderTime") as Timestamp).seconds % 86_400)
            compose.onNode(reminder).assertIsOn()

            // Left and opened again, the options read the saved reminder back.
            compose.onNodeWithText("Back to the anniversaries").performScrollTo().performClick()
            waitFor("Orson Vale")
            compose.onNodeWithContentDescription("Options").performClick()
            waitFor("12:00 AM")
            compose.onNode(reminder).assertIsOn().performScrollTo().performClick()
            // The wait idles Compose on each try and reads the document again until its active
            // field is false.
            compose.waitUntil(10_000) { compose.waitForIdle(); stored()!!.get("active") == false }
            compose.onNode(reminder).assertIsOff()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * The reminder document's id is the device's messaging token. result reads each task's outcome
     * without waiting, so both tasks must already be complete.
     */
    private fun stored() = FirebaseFirestore.getInstance().collection("UsersReminders")
        .document(FirebaseMessaging.getInstance().token.result).get().result

    @Test fun aboutShowsItsTextAndATapGoesBack() {
        startOnOptions("Orson Vale")
        compose.onNodeWithContentDescription("About").performClick()
        waitFor("Anniversaries of the day from the wiki")
        compose.onNodeWithText("Version 1.0").assertExists()
        // A tap on the about text leads back to the events screen, which shows when its entry
        // appears again.
        compose.onNodeWithText("Anniversaries of the day from the wiki").performClick()
        waitFor("Orson Vale")
    }
}
