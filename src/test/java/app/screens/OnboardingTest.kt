/*
 * Builds MainActivity from a fresh start and checks the two onboarding pages in order. It then
 * checks each way off the second page: Skip goes on to the events without asking for any
 * permission, and Enable notifications asks for POST_NOTIFICATIONS.
 */
package app.screens

import android.Manifest
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.bravenor.wikianniversaries.ui.activities.MainActivity

/** The onboarding route, its two pages and the way on to the events. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Asserts the first page by its heading, moves on with Next, and asserts the second page
     * before returning the activity.
     */
    private fun introPage(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.onNodeWithText("Notifications").assertIsDisplayed()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Allow notifications").assertIsDisplayed()
        return activity
    }

    @Test fun skipGoesOnToTheEventsAndEnableAsksForNotifications() {
        val skipped = introPage()
        compose.onNodeWithText("Skip").performClick()
        compose.onNodeWithText("Allow notifications").assertDoesNotExist()
        // Robolectric's shadow records every permission request; null shows that Skip asked for
        // none.
        assertNull(shadowOf(skipped).lastRequestedPermission)
        // The onboarding is gone from the back stack: back leaves the app from the events.
        skipped.onBackPressedDispatcher.onBackPressed()
        assertTrue(skipped.isFinishing)

        val enabled = introPage()
        compose.onNodeWithText("Enable notifications").performClick()
        compose.onNodeWithText("Allow notifications").assertDoesNotExist()
        // The request must name exactly this one permission and no other.
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(enabled).lastRequestedPermission.requestedPermissions
        )
    }
}
