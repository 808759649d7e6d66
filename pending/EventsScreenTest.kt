package app.onboarding

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHandler
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.bravenor.wikianniversaries.ui.activities.MainActivity
import wikiserver.WikiServer

/** J3 to J6: the events screen on the wiki stand-in's day pages, reached as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class EventsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val preferences = PreferencesHandler(ApplicationProvider.getApplicationContext())

    private fun startOnEvents(shows: String = "Bellwether Bridge"): ActivityController<MainActivity> {
        WikiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Skip").performClick()
        waitFor(shows)
        return activity
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun header(day: Calendar) =
        "${day.get(Calendar.DAY_OF_MONTH)} ${DateFormatSymbols.getInstance(Locale("en")).months[day.get(Calendar.MONTH)]} ${day.get(Calendar.YEAR)}"

    @Test fun theDayPageShowsAsTabsOfEntriesInAListOrAGrid() {
        val first = startOnEvents()
        compose.onNodeWithText("Events").assertExists()
        compose.onNodeWithText("Births").performClick()
        waitFor("Tomas Rendell")

        first.pause().stop().destroy()
        preferences.sharedPreferences.edit().putBoolean("gridLayoutOn", true).commit()
        startOnEvents()
        compose.onNode(SemanticsMatcher("a grid") {
            (it.config.getOrElseNullable(SemanticsProperties.CollectionInfo) { null }?.columnCount ?: 0) > 1
        }).assertExists()
    }

    @Test fun theNextDayAndThePickedDayLoadTheirPages() {
        startOnEvents()
        val day = Calendar.getInstance()
        val step = if (day.get(Calendar.DAY_OF_YEAR) == day.getActualMaximum(Calendar.DAY_OF_YEAR)) -1 else 1
        compose.onNodeWithContentDescription(if (step == 1) "Next day" else "Previous day").performClick()
        day.add(Calendar.DAY_OF_YEAR, step)
        waitFor(header(day))
        waitFor("Bellwether Bridge")

        compose.onNodeWithText(header(day)).performClick()
        val picked = if (day.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1
        compose.onNodeWithText("$picked").performClick()
        compose.onNodeWithText("OK").performClick()
        day.set(Calendar.DAY_OF_MONTH, picked)
        waitFor(header(day))
    }

    @Test fun aPageTheWikiLacksShowsTheErrorDialogAndTryAgainLoadsAgain() {
        preferences.setLanguage("de")
        startOnEvents("Loading the anniversaries")
        waitFor("Try again")
        preferences.setLanguage("en")
        compose.onNodeWithText("Try again").performClick()
        waitFor("Bellwether Bridge")
        compose.onNodeWithText("Try again").assertDoesNotExist()
    }

    @Test fun shareSendsTheEntryAndALinkOpensTheUrlDialog() {
        val activity = startOnEvents().get()
        compose.onAllNodesWithContentDescription("Share")[0].performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("1969 – The Bellwether Bridge opens to traffic.", sent.getStringExtra(Intent.EXTRA_TEXT))

        compose.onAllNodesWithText("Bellwether Bridge", substring = true)[0].let { entry ->
            val layouts = mutableListOf<TextLayoutResult>()
            entry.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            val link = layouts[0].getBoundingBox(layouts[0].layoutInput.text.indexOf("Bellwether"))
            entry.performTouchInput { click(link.center) }
        }
        compose.onNodeWithText("https://en.wikipedia.org/wiki/Bellwether_Bridge").assertExists()
    }
}
