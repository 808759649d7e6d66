/*
 * Handles dismissal of a shown consent form: it records consent when status is OBTAINED, then
 * always reloads the form and applies fixed privacy flags for two ad SDKs.
 */
package app.startup;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager consentManager;

    public ConsentFormDismissListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager consentManager = this.consentManager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            // The manager's consentInformation must be set before any form is shown; otherwise an
            // uninitialized-property error is thrown.
            Intrinsics.throwUninitializedProperty("consentInformation");
            throw null;
        }
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            consentManager.updateConsent();
        }
        // Runs on every dismissal, so while status stays REQUIRED the MultiTaskCallback shows the
        // form again; load errors are ignored.
        UserMessagingPlatform.loadConsentForm(consentManager.activity, new MultiTaskCallback(consentManager, 0), loadError -> { });
        // These two flags are set whatever the consent status turned out to be.
        AppLovinPrivacySettings.setDoNotSell(true, consentManager.activity);
        consentManager.mBridgeSdk.setDoNotTrackStatus(false);
    }
}
