// Stand-in for UMP's ConsentForm (see ConsentInformation.java): a plain dialog asking for consent; either button
// stores the answer and dismisses the form.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Allow personalised ads and analytics?")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    information.answer(ConsentInformation.ConsentStatus.OBTAINED);
                    onDismissed.onConsentFormDismissed(null);
                })
                .setNegativeButton("Do not consent", (dialog, which) -> {
                    information.answer(ConsentInformation.ConsentStatus.OBTAINED);
                    onDismissed.onConsentFormDismissed(null);
                })
                .show();
    }
}
