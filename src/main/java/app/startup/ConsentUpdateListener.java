/*
 * One listener class serving three interfaces, where the owner's runtime type must match the
 * method called. register expects a DeferredSourceProxy, onCompletion expects fi, and
 * onConsentInfoUpdateFailure expects a ConsentManager. Any other owner type throws
 * ClassCastException on that call.
 */
package app.startup;

import checks.NullChecks;

import android.util.Log;

import com.applovin.impl.fi;
import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import deferred.DeferredSourceProxy;
import events.EventHandler;
import events.HandlerSource;
import events.PlaceholderSource;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        MaxAdapter.OnCompletionListener, HandlerSource {
    public final Object owner;

    public ConsentUpdateListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public void register(EventHandler eventHandler) {
        // Locking on the proxy keeps the placeholder check and registration atomic with respect to
        // other code that synchronizes on it.
        DeferredSourceProxy proxy = (DeferredSourceProxy) this.owner;
        synchronized (proxy) {
            // Handlers are kept while the real source is not yet available
            if (proxy.source instanceof PlaceholderSource) {
                proxy.pendingHandlers.add(eventHandler);
            }
            // Runs in both cases, so a handler added during the placeholder phase is registered
            // now and is also kept in pendingHandlers.
            proxy.source.register(eventHandler);
        }
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        // The owner is passed through unchanged with the status and message.
        com.applovin.impl.mediation.e_2.b((fi) this.owner, initializationStatus, str);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager consentManager = (ConsentManager) this.owner;
        NullChecks.checkNotNullParameter(consentManager, "this$0");
        // Marks consent as not available before logging, so observers see false even if the form
        // error is unhelpful.
        consentManager.consentState.setValue(Boolean.FALSE);
        // formError must be non-null here, because its code and message are read directly.
        Log.w("Consent Info Update Error", "Code: " + formError.getErrorCode() + ", error: " + formError.getMessage());
    }
}
