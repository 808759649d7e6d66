/*
 * Reacts to a successfully loaded consent form according to the current consent status. If status
 * is REQUIRED, it shows the form and leaves the follow-up to ConsentFormDismissListener. If status
 * is NOT_REQUIRED, it records consent immediately; any other status does nothing.
 */
package app.startup;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * Consent-form load callback: target must be the ConsentManager, or ClassCastException is thrown.
 */
public final class MultiTaskCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    /**
     * Stored from the constructor; the load path below does not consult it.
     */
    public final int kind;
    public final Object target;

    public MultiTaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager consentManager = (ConsentManager) this.target;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedProperty("consentInformation");
            throw null;
        }
        // Showing and returning here means a REQUIRED status never reaches updateConsent directly;
        // consent is recorded only after dismissal.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(consentManager);
            consentForm.show(consentManager.activity, consentFormDismissListener);
            return;
        }
        // The field is read again, so a null here throws, just as the first check does.
        ConsentInformation consentInformation2 = consentManager.consentInformation;
        if (consentInformation2 != null) {
            if (consentInformation2.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                consentManager.updateConsent();
                return;
            }
            // OBTAINED or UNKNOWN falls through to here and takes no action.
            return;
        }
        Intrinsics.throwUninitializedProperty("consentInformation");
        throw null;
    }
}
