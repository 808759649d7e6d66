package app.startup

import analytics.AnalyticsInstance

import app.ads.ComposeStates

import firebaseapp.FirebaseAppRef

import runtime.SnapshotState
import runtime.StructuralPolicy

import android.os.Bundle

import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.system.MBridgeSDKImpl

import pl.bravenor.wikianniversaries.ui.activities.MainActivity

/**
 * Requests consent info at construction time and pushes the result to analytics and the ad
 * networks on demand.
 */
class ConsentManager(val activity: MainActivity) {
    val mBridgeSdk: MBridgeSDKImpl
    val consentState: SnapshotState<Boolean>
    val consentInformation: ConsentInformation

    init {
        mBridgeSdk = MBridgeSDKFactory.getMBridgeSDK()
        // Stays false until the consent request succeeds. Any failure resets it to false.
        this.consentState = ComposeStates.mutableStateOf(false, StructuralPolicy.INSTANCE)
        // Requesting consent information
        val params: ConsentRequestParameters =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { consentState.value = consentInformation.getConsentStatus() == 3 },
            { _ -> consentState.value = false })
    }

    fun updateConsent() {
        // Setting Google consent status
        val consent =
            if (consentInformation.getConsentStatus() == 3) ConsentStatus.GRANTED else ConsentStatus.DENIED
        val map = mapOf(
            ConsentType.ANALYTICS_STORAGE to consent,
            ConsentType.AD_STORAGE to consent,
            ConsentType.AD_USER_DATA to consent,
            ConsentType.AD_PERSONALIZATION to consent
        )
        if (AnalyticsInstance.instance == null) {
            // Double-checked creation makes sure that only one analytics instance is ever stored.
            synchronized(AnalyticsInstance.lock) {
                if (AnalyticsInstance.instance == null) {
                    val app = FirebaseAppRef.getInstance()
                    app.checkNotDeleted()
                    AnalyticsInstance.instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        val analytics = AnalyticsInstance.instance!!
        val parameters = Bundle()

        val entry = map[ConsentType.AD_STORAGE]
        if (entry != null) {
            when (entry) {
                ConsentStatus.GRANTED -> parameters.putString("ad_storage", "granted")
                ConsentStatus.DENIED -> parameters.putString("ad_storage", "denied")
            }
        }
        val entry1 = map[ConsentType.ANALYTICS_STORAGE]
        if (entry1 != null) {
            when (entry1) {
                ConsentStatus.GRANTED -> parameters.putString("analytics_storage", "granted")
                ConsentStatus.DENIED -> parameters.putString("analytics_storage", "denied")
            }
        }
        val entry2 = map[ConsentType.AD_USER_DATA]
        if (entry2 != null) {
            when (entry2) {
                ConsentStatus.GRANTED -> parameters.putString("ad_user_data", "granted")
                ConsentStatus.DENIED -> parameters.putString("ad_user_data", "denied")
            }
        }
        val entry3 = map[ConsentType.AD_PERSONALIZATION]
        if (entry3 != null) {
            when (entry3) {
                ConsentStatus.GRANTED -> parameters.putString("ad_personalization", "granted")
                ConsentStatus.DENIED -> parameters.putString("ad_personalization", "denied")
            }
        }
        // The four keys written to the bundle follow the same order of checks as above.
        analytics.a.zzc(parameters)
        // Setting AppLovin consent status
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        // Set MBridge consent status
        mBridgeSdk.setConsentStatus(activity, 1)
    }
}
