/*
 * Follows the ads-free purchase over three MainActivity starts. Unpaid, adsDoNotShow is stored
 * false, and adManager and interstitialAds exist. After e3.b_2.setPaidForTest(true), a start
 * stores true, and the start after that creates neither. The @After hook resets the paid flag so
 * that later tests start unpaid.
 */
package pl.bravenor.wikianniversaries.ui.activities

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferencesHandler
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ads-free purchase, as the billing stand-in reports it, reaches "adsDoNotShow" and the next start. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    private val preferences = PreferencesHandler(ApplicationProvider.getApplicationContext()).preferences

    @After fun unpaid() = e3.b_2.setPaidForTest(false)

    // MainActivity loads the billing state on the IO dispatcher; the answer comes back through the main looper.
    private fun waitForAdsDoNotShow(expected: Boolean) {
        // Polls up to 100 times, 20 ms apart, so about 2 seconds. It returns without failing if
        // the value never arrives, leaving the caller's assertion to report it. The default
        // !expected keeps any stored value other than the expected one from counting as a match.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (preferences.contains("adsDoNotShow") && preferences.getBoolean("adsDoNotShow", !expected) == expected) return
            Thread.sleep(20)
        }
    }

    @Test fun aPaidPurchaseHidesTheAdsFromTheNextStartOn() {
        val unpaid = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitForAdsDoNotShow(false)
        assertFalse(preferences.getBoolean("adsDoNotShow", true))
        assertNotNull(unpaid.get().adManager)
        assertNotNull(unpaid.get().interstitialAds)
        unpaid.pause().stop().destroy()

        e3.b_2.setPaidForTest(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().also { waitForAdsDoNotShow(true) }.pause().stop().destroy()
        assertTrue(preferences.getBoolean("adsDoNotShow", false))

        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(next.get().adManager)
        assertNull(next.get().interstitialAds)
    }
}
