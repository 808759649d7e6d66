package app.startup;

import checks.NullChecks;

import android.os.Bundle;
import android.util.Log;

import messaging.RpcClient;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;

import store.StoreWorker;
import sync.LockGuard;

/**
 * One class serves three callback roles. kind picks the then() branch, and target must be the type
 * that role casts to, or ClassCastException is thrown.
 */
public final class MultiTaskCallback implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, Continuation, LockGuard.GuardedWork {

    public final int kind;
    public final Object target;

    public MultiTaskCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Requires target to be a StoreWorker.
     */
    @Override
    public Object execute() {
        return ((StoreWorker) this.target).process();
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager consentManager = (ConsentManager) this.target;
        NullChecks.checkNotNullParameter(consentManager, "this$0");
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            NullChecks.throwUninitializedProperty("consentInformation");
            throw null;
        }
        // Status 2 shows the form with a dismiss listener, and only status 1 updates consent
        // directly. Any other status does nothing.
        if (consentInformation.getConsentStatus() == 2) {
            ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(consentManager);
            consentForm.show(consentManager.activity, consentFormDismissListener);
            return;
        }
        // The field is read again, so a null here still throws.
        ConsentInformation consentInformation2 = consentManager.consentInformation;
        if (consentInformation2 != null) {
            if (consentInformation2.getConsentStatus() == 1) {
                consentManager.updateConsent();
                return;
            }
            return;
        }
        NullChecks.throwUninitializedProperty("consentInformation");
        throw null;
    }

    @Override
    public Object then(Task task) throws IOException {
        // Every kind except 1 copies the task outcome into target's TaskCompletionSource and
        // returns null.
        switch (this.kind) {
            default:
                boolean isSuccessful = task.isSuccessful();
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (isSuccessful) {
                    taskCompletionSource.setResult(task.getResult());
                    break;
                } else if (task.getException() == null) {
                    break;
                } else {
                    taskCompletionSource.setException(task.getException());
                    break;
                }
            case 1:
                RpcClient rpcClient = (RpcClient) this.target;
                rpcClient.getClass();
                // getResult rethrows an IOException failure unchanged.
                Bundle bundle2 = (Bundle) task.getResult(IOException.class);
                String str = null;
                // The lookup order is registration_id, then unregistered, then error. A null
                // bundle ends in SERVICE_NOT_AVAILABLE.
                if (bundle2 != null && (str = bundle2.getString("registration_id")) == null) {
                    if ((str = bundle2.getString("unregistered")) == null) {
                        String string = bundle2.getString("error");
                        // The error RST becomes INSTANCE_ID_RESET; any other error text is thrown
                        // as the message.
                        if ("RST".equals(string)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string == null) {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle2, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        throw new IOException(string);
                    }
                }
                if (str != null) {
                    return str;
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return null;
    }
}
