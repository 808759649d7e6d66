/*
 * Checks ConsentManager from start to end: a new manager's consentState starts true, and the form
 * loaded through UserMessagingPlatform with a MultiTaskCallback is answered with its dialog's
 * positive button. The answer must then be found in consentInformation, in mBridgeSdk and in
 * AppLovin's privacy settings.
 */
package app.startup

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    @Test
    fun requiredConsentShowsTheFormAndPassesTheAnswerOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // FirebaseApp is initialized with test options only when no app exists, because
        // initializing the default app a second time throws.
        if (FirebaseApp.getApps(activity).isEmpty()) {
            FirebaseApp.initializeApp(
                activity,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build(),
            )
        }
        val manager = ConsentManager(activity)
        assertTrue(manager.consentState.value)

        UserMessagingPlatform.loadConsentForm(activity, MultiTaskCallback(manager, 0)) { }
        // The test reads the form as the latest AlertDialog, and its positive button gives the
        // user's answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, manager.consentInformation.consentStatus)
        assertEquals(1, manager.mBridgeSdk.consentStatus)
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity))
        assertTrue(AppLovinPrivacySettings.isDoNotSell(activity))
    }
}
