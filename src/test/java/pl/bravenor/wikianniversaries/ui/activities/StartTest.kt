/*
 * Starts MainActivity with a chosen default Locale and checks the stored language and
 * rateAppCounter. A first start in pl stores pl and counts 1, and its onboarding goes past the
 * first page. A later start keeps the chosen de and counts 2. After the preferences are cleared, a
 * start in fy stores en and counts 1.
 */
package pl.bravenor.wikianniversaries.ui.activities

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHandler
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start through its own Application, DI graph, MainActivity and nav host. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val preferences = PreferencesHandler(ApplicationProvider.getApplicationContext())

    /**
     * Runs a full start and tears the activity down, so the next start begins with a new activity
     * while the preferences stay.
     */
    private fun start(deviceLanguage: String) {
        Locale.setDefault(Locale(deviceLanguage))
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
    }

    @Test fun firstStartTakesTheDeviceLanguageLaterStartsKeepTheChosenOne() {
        Locale.setDefault(Locale("pl"))
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("pl", preferences.getLanguage())
        assertEquals(1, preferences.sharedPreferences.getInt("rateAppCounter", 0))
        // The nav host starts on the onboarding; going on past its first page ends the first start.
        compose.onNodeWithText("Why?").assertIsDisplayed()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Allow notifications").assertIsDisplayed()
        first.pause().stop().destroy()

        preferences.setLanguage("de")
        start("pl")
        assertEquals("de", preferences.getLanguage())
        assertEquals(2, preferences.sharedPreferences.getInt("rateAppCounter", 0))

        // Clearing every preference makes the next start a first start again, so the counter
        // starts over at 1.
        preferences.sharedPreferences.edit().clear().commit()
        start("fy")
        assertEquals("en", preferences.getLanguage())
        assertEquals(1, preferences.sharedPreferences.getInt("rateAppCounter", 0))
    }
}
