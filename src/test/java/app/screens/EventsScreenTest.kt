/*
 * Drives MainActivity from a fresh start through onboarding onto the events screen served by
 * WikiServer. It checks the tabs, the list and grid layouts, image credits, day navigation, the
 * error dialog and its retry, sharing, and link dialogs. Every check waits up to ten seconds for
 * its text, since the screen shows it only once the page loads. header and month rebuild the
 * screen's date title from a Calendar with English month names, so the expected titles follow the
 * day the test runs.
 */
package app.screens

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.components.HtmlText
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

/** The events screen on the wiki stand-in's day pages, reached as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class EventsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val preferences = PreferencesHandler(ApplicationProvider.getApplicationContext())

    /**
     * shows is the text that proves the screen has settled; the error test passes "Try again"
     * instead of an entry.
     */
    private fun startOnEvents(shows: String = "Orson Vale"): ActivityController<MainActivity> {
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

    private fun month(day: Calendar) = DateFormatSymbols.getInstance(Locale("en")).months[day.get(Calendar.MONTH)]

    /**
     * Builds the day of the month, the English month name and the year, separated by spaces, which
     * is the order the screen's title uses.
     */
    private fun header(day: Calendar) = "${day.get(Calendar.DAY_OF_MONTH)} ${month(day)} ${day.get(Calendar.YEAR)}"

    @Test fun theDayPageShowsAsTabsOfEntriesInAListOrAGrid() {
        val first = startOnEvents()
        compose.onNodeWithText("Events").assertExists()
        compose.onNodeWithText("Births").performClick()
        waitFor("Harriet Quill")
        // Its rows count the years of their own entries, not those of the Events rows before them.
        waitFor("${Calendar.getInstance().get(Calendar.YEAR) - 1901} years ago")

        // The first activity is torn down before the grid option is stored, so the second start
        // reads the layout afresh.
        first.pause().stop().destroy()
        preferences.sharedPreferences.edit().putBoolean("gridLayoutOn", true).commit()
        startOnEvents()
        // The grid puts two entries side by side.
        val top = { entry: String -> compose.onNodeWithText(entry, substring = true).fetchSemanticsNode().boundsInRoot.top }
        // In the list layout these two entries would be stacked with different top edges; equal
        // tops come only from the grid.
        assertEquals(top("1815 –"), top("1969 –"))
    }

    @Test fun aTapOnAnEntrysImageShowsItsCredits() {
        startOnEvents()
        compose.onNodeWithText("Births").performClick()
        // The image's caption (its shadow and its text), over the picture: a tap there lands on the image.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Harriet Quill").fetchSemanticsNodes().isNotEmpty() }
        // Both caption nodes lie over the picture; tapping the second one opens the image's
        // credits.
        compose.onAllNodesWithText("Harriet Quill")[1].performClick()
        waitFor("Unknown painter - Portrait of Harriet Quill")
        // The caption and the dialog's title: a failed load would have dropped the image with its caption.
        compose.onAllNodesWithText("Harriet Quill").assertCountEquals(3)
    }

    @Test fun theNextDayAndThePickedDayLoadTheirPages() {
        startOnEvents()
        val day = Calendar.getInstance()
        // On the year's last day the test steps back instead of forward, so the day stays in the
        // current year and the header's year is unchanged.
        val step = if (day.get(Calendar.DAY_OF_YEAR) == day.getActualMaximum(Calendar.DAY_OF_YEAR)) -1 else 1
        compose.onNodeWithContentDescription(if (step == 1) "Next day" else "Previous day").performClick()
        day.add(Calendar.DAY_OF_YEAR, step)
        waitFor(header(day))
        waitFor("Orson Vale")

        // Tapping the date title opens the picker. picked is 15, or 16 when the day already is the
        // 15th, so the picked day always differs from the one shown.
        compose.onNodeWithText(header(day)).performClick()
        val picked = if (day.get(Calendar.DAY_OF_MONTH) == 15) 16 else 15
        compose.onNodeWithText("${month(day)} $picked,", substring = true).performClick()
        compose.onNodeWithText("OK").performClick()
        // Only the day of the month changes, so the expected header keeps the month and year that
        // the step above reached.
        day.set(Calendar.DAY_OF_MONTH, picked)
        waitFor(header(day))
    }

    @Test fun aPageTheWikiLacksShowsTheErrorDialogAndTryAgainLoadsAgain() {
        // A device in German: the first start takes its language, whose wiki the stand-in lacks.
        val device = Locale.getDefault()
        // The locale is changed before the activity is built, so the first start takes German as
        // the content language. finally restores the device locale even when the wait fails.
        Locale.setDefault(Locale("de"))
        try {
            startOnEvents("Try again")
        } finally {
            Locale.setDefault(device)
        }
        // Switching the stored language to one that WikiServer serves lets the retry load the
        // English page, which proves Try again loads anew rather than showing the error again.
        preferences.setLanguage("en")
        compose.onNodeWithText("Try again").performClick()
        waitFor("Orson Vale")
        compose.onNodeWithText("Try again").assertDoesNotExist()
    }

    @Test fun shareSendsTheEntryAndALinkOpensTheUrlDialog() {
        val activity = startOnEvents().get()
        compose.onAllNodesWithContentDescription("Share")[0].performScrollTo().performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent arrives wrapped in a chooser; the entry's plain text travels inside it
        // as EXTRA_TEXT.
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("1815 – Explorer Orson Vale reaches the northern cape.", sent.getStringExtra(Intent.EXTRA_TEXT))

        // The entry's first characters are its year's link.
        compose.onNodeWithText("1815 – Explorer", substring = true).performTouchInput {
            // Offset (1, 1) falls inside the entry's first character, at the start of its year's
            // link.
            click(Offset(1f, 1f))
        }
        compose.onNodeWithText("https://en.wikipedia.org/wiki/1815").assertExists()
    }

    @Test fun aLinkTapFollowsTheTextShownNow() {
        // The activity's content is replaced by a bare HtmlText whose text is held in a state the
        // test can change.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = mutableStateOf("plain text")
        activity.setContent { HtmlText(text = text.value, urlDialogEnabled = true) }
        // A first tap, on no link, starts the tap handler; the text changes after it.
        compose.onNodeWithText("plain text").performTouchInput { click(Offset(1f, 1f)) }
        text.value = "<a href=\"https://links.example/2\">linked</a> text"
        // The same point now falls on the new link. A dialog showing its address proves the tap
        // handler reads the current text, not the text it started with.
        compose.onNodeWithText("linked text").performTouchInput { click(Offset(1f, 1f)) }
        compose.onNodeWithText("https://links.example/2").assertExists()
    }
}
