/*
 * Requests the user's consent status when constructed and exposes consentState as Compose state,
 * which becomes true when the request reports that consent is required. updateConsent reads the
 * stored status at call time and maps it to one value that is sent to Firebase Analytics for all
 * four consent types; it also reports consent to the AppLovin and MBridge SDKs. The Firebase
 * Analytics instance is created lazily and shared through AnalyticsHolder.
 */
package app.startup

import app.analytics.AnalyticsHolder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

import com.google.firebase.FirebaseApp

import android.app.Activity

import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.system.MBridgeSDKImpl

class ConsentManager(@JvmField val activity: Activity) {
    @JvmField val mBridgeSdk: MBridgeSDKImpl
    val consentState: MutableState<Boolean>
    @JvmField val consentInformation: ConsentInformation

    init {
        mBridgeSdk = MBridgeSDKFactory.getMBridgeSDK()
        // True once the consent request says consent is required (status 2). Any failure resets it to false.
        this.consentState = mutableStateOf(false, structuralEqualityPolicy())
        // Requesting consent information
        val params: ConsentRequestParameters =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // Assigned before the request, because the success callback reads the status from this
        // same object.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // The callbacks run later, so consentState stays false until the request completes.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { consentState.value = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED },
            { _ -> consentState.value = false })
    }

    fun updateConsent() {
        // Setting Google consent status
        val consent =
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) ConsentStatus.GRANTED else ConsentStatus.DENIED
        // The same value goes to all four types, so analytics and ad storage cannot differ here.
        val map = mapOf(
            ConsentType.ANALYTICS_STORAGE to consent,
            ConsentType.AD_STORAGE to consent,
            ConsentType.AD_USER_DATA to consent,
            ConsentType.AD_PERSONALIZATION to consent
        )
        // Double-checked creation: the check inside the lock stops two threads from both creating
        // the instance after each passed the outer check.
        if (AnalyticsHolder.instance == null) {
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    val app = FirebaseApp.getInstance()
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        // Not null at this point, because the block above sets it whenever it was null.
        val analytics = AnalyticsHolder.instance!!
        analytics.setConsent(map)
        // Setting AppLovin consent status
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        // Set MBridge consent status
        mBridgeSdk.setConsentStatus(activity, 1)
    }
}
