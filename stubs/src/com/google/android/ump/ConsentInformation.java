// Stand-in for Google's User Messaging Platform (UMP; not served): the consent status of this device, kept in its
// own preferences. A device that has not answered yet is one where consent is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    public @interface ConsentStatus {
        int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    }

    final SharedPreferences store;
    private int status = ConsentStatus.UNKNOWN;

    ConsentInformation(Context context) {
        store = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public int getConsentStatus() {
        return status;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        status = store.getInt("consentStatus", ConsentStatus.REQUIRED);
        onSuccess.onConsentInfoUpdateSuccess();
    }

    void answer(int consentStatus) {
        status = consentStatus;
        store.edit().putInt("consentStatus", consentStatus).apply();
    }
}
