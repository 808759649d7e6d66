/*
 * Keeps the ad-free flag in preferences in step with billing. The constructor registers an
 * observer that copies each purchase flag into preferences, loadData asks billing for owned
 * purchases, and shouldHideAds reads the stored flag back. onCleared removes the observer and ends
 * the billing connection, so the observer lasts as long as the view model.
 */
package pl.bravenor.wikianniversaries.ui.activities;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.billing.BillingRepository;
import app.prefs.PreferencesHandler;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class MainActivityViewModel extends ViewModel {

    public final BillingRepository billingManager;
    public final PreferencesHandler sharedPreferencesHandler;
    public final Observer<Boolean> adsObserver;

    public MainActivityViewModel(final BillingRepository billingManager,
            final PreferencesHandler sharedPreferencesHandler) {

        this.billingManager = billingManager;
        this.sharedPreferencesHandler = sharedPreferencesHandler;

        // Each emitted purchase flag overwrites the stored value, so a false result also clears an
        // earlier true.
        adsObserver = (Boolean shouldHideAds) ->
                sharedPreferencesHandler.preferences
                        .edit()
                        .putBoolean("adsDoNotShow", shouldHideAds)
                        .apply();
        billingManager.getPurchaseFlag().observeForever(adsObserver);
    }

    public final PreferencesHandler getPreferences() {
        return sharedPreferencesHandler;
    }

    /**
     * Ads show unless shouldHideAds() says otherwise when the activity asks.
     */
    public final Flow<Boolean> getShowAd() {
        // Emits one value computed when this is called; later preference changes do not update the
        // returned flow.
        return FlowKt.flowOf(!shouldHideAds());
    }

    /**
     * Connects to billing and asks which purchases are owned; the answer reaches adsObserver.
     * Blocks, so it runs on the IO dispatcher.
     */
    public final void loadData() throws InterruptedException {
        final Boolean connected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> billingManager.startConnection(continuation));
        // Purchases are queried only after a successful connection; a false result skips the
        // query.
        if (connected) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> billingManager.queryPurchases(continuation));
        }
    }

    @Override
    public final void onCleared() {
        billingManager.endConnection();
        billingManager.getPurchaseFlag().removeObserver(adsObserver);
    }

    public boolean shouldHideAds() {
        // A negative rate counter also hides ads without any purchase; with neither key stored,
        // both defaults give false and ads show.
        return sharedPreferencesHandler.preferences.getBoolean("adsDoNotShow", false)
                || sharedPreferencesHandler.preferences.getInt("rateAppCounter", 0) < 0;
    }
}
