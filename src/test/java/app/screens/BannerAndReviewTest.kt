/*
 * Starts MainActivity against WikiServer, walks past both onboarding pages and waits for the
 * events screen. It then searches the view tree for the banner and counts review requests in the
 * log.
 */
package app.screens

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHandler
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pl.bravenor.wikianniversaries.ui.activities.MainActivity
import wikiserver.WikiServer

/** The banner and the review prompt, on the events screen reached as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class BannerAndReviewTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val preferences = PreferencesHandler(ApplicationProvider.getApplicationContext()).sharedPreferences

    private fun startOnEvents(): MainActivity {
        WikiServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Skip").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Orson Vale", substring = true).fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    /**
     * Walks the view tree depth first and collects every AdView, so single() below fails when the
     * screen holds no banner or more than one.
     */
    private fun adViews(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun withAdsOnTheEventsScreenShowsTheLoadedBanner() {
        val activity = startOnEvents()
        compose.waitForIdle()
        val banner = adViews(activity.window.decorView).single()
        // The stand-in fills a loaded banner with its "Ad" label.
        assertEquals(1, banner.childCount)
    }

    // Under Robolectric the review library finds no Play Store: each request is logged under "PlayCore" and fails.
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }

    @Test fun theTenthStartRunsTheReviewFlowOnceAndNotAgain() {
        // commit writes synchronously, so the activity started next already reads the counter at 9
        // and this start becomes the tenth.
        preferences.edit().putInt("rateAppCounter", 9).commit()
        startOnEvents()
        assertEquals(1, reviewRequests())
        assertTrue(preferences.getBoolean("rateAppDoNotShow", false))

        // ShadowLog keeps the whole test's log. A count still at 1 after this second start means
        // the stored do-not-show flag stopped another request.
        startOnEvents()
        assertEquals(1, reviewRequests())
    }
}
