package app.di;

import android.content.Intent;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;

/**
 * Receives the external offer dialog result for ProxyBillingActivityV2.
 */
public final class BillingResultListener implements f.b_2 {
    public final Object target;

    public BillingResultListener(ProxyBillingActivityV2 proxyBillingActivityV2) {
        target = proxyBillingActivityV2;
    }

    public BillingResultListener(ComponentFactory component, StoreModule delegate) {
        target = component;
    }

    /**
     * The receiver gets the billing response code read from the intent, not the activity result,
     * plus the intent extras or null.
     */
    @Override
    public void a(Object data) {
        final ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) target;
        final f.a_2 result = (f.a_2) data;
        final Intent intent = result.c;

        final int paymentResultCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        final int resultCode = result.b;

        ResultReceiver resultReceiver = activity.z;
        if (resultReceiver != null) {
            resultReceiver.send(paymentResultCode, intent == null ? null : intent.getExtras());
        }

        // Logs unless the dialog returned -1 (RESULT_OK) and billing reported 0.
        if (resultCode != -1 || paymentResultCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + paymentResultCode);
        }

        // The activity finishes whether or not a receiver was set.
        activity.finish();
    }
}
