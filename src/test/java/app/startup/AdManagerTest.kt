/*
 * Checks that AdManager rate-limits its interstitial. A second showAd right after the first adds
 * nothing to InterstitialAd.shownCount. Once lastShownTime is moved 46 seconds back, a third call
 * shows again.
 */
package app.startup

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @Test
    fun interstitialShowsAtMostOnceIn45Seconds() {
        val adManager = AdManager(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The count is read on the class before any call, so each assertion compares against this
        // starting value rather than against zero.
        val shown = InterstitialAd.shownCount
        fun show() = adManager.showAd().also { shadowOf(Looper.getMainLooper()).idle() }

        shadowOf(Looper.getMainLooper()).idle()
        show()
        assertEquals(shown + 1, InterstitialAd.shownCount)
        show()
        assertEquals(shown + 1, InterstitialAd.shownCount)
        // 46 s later: the ad reloaded after its dismissal shows.
        adManager.lastShownTime -= 46_000
        show()
        assertEquals(shown + 2, InterstitialAd.shownCount)
    }
}
