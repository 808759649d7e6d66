/*
 * Runs the app's update and review paths against the fake managers of Play Core under Robolectric.
 * The first test makes FakeAppUpdateManager report an immediate update and expects
 * AppUpdateChecker.start to open the immediate flow. The second wraps FakeReviewManager to record
 * that ReviewFlowListener.request reaches launchReviewFlow once the main looper has run.
 */
package app.startup

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun updateFlowStartsWhenAnUpdateIsAvailable() {
        // setUpdateAvailable(2, IMMEDIATE) offers version code 2 with the immediate type allowed,
        // so the checker's availability query finds an update it can start that way.
        val updates = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        val checker = AppUpdateChecker(activity, updates)
        shadowOf(Looper.getMainLooper()).idle()
        checker.start(activity.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {})
        assertTrue(updates.isImmediateFlowVisible)
    }

    @Test
    fun reviewRequestLaunchesTheReviewFlow() {
        var launched = false
        val reviews = object : FakeReviewManager(activity) {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                launched = true
                return super.launchReviewFlow(activity, reviewInfo)
            }
        }
        ReviewFlowListener.request(reviews, activity)
        // The review request completes through tasks on the main looper, so launchReviewFlow is
        // reached only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launched)
    }
}
