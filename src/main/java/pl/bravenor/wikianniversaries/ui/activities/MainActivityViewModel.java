package pl.bravenor.wikianniversaries.ui.activities;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import tg.SharedPreferencesHandler;

import vg.BillingManager;

public final class MainActivityViewModel extends ViewModel {

    public final BillingManager billingManager;
    public final SharedPreferencesHandler sharedPreferencesHandler;
    public final Observer<Boolean> adsObserver;

    public MainActivityViewModel(final BillingManager billingManager,
            final SharedPreferencesHandler sharedPreferencesHandler) {

        this.billingManager = billingManager;
        this.sharedPreferencesHandler = sharedPreferencesHandler;

        // Mirrors each billing value into "adsDoNotShow", so shouldHideAds sees it on later
        // launches.
        adsObserver = (Boolean shouldHideAds) ->
                sharedPreferencesHandler.preferences
                        .edit()
                        .putBoolean("adsDoNotShow", shouldHideAds)
                        .apply();
    }

    /**
     * Removing the observer here keeps it, and the handler it captures, from outliving this view
     * model.
     */
    @Override
    public final void onCleared() {
        billingManager.endConnection();
        billingManager.adsDoNotShow.removeObserver(adsObserver);
    }

    /**
     * Ads are hidden if the stored flag is true or "rateAppCounter" is negative (for example -1).
     * Missing keys read as false and 0, so ads show.
     */
    public boolean shouldHideAds() {
        return sharedPreferencesHandler.preferences.getBoolean("adsDoNotShow", false)
                || sharedPreferencesHandler.preferences.getInt("rateAppCounter", 0) < 0;
    }
}
