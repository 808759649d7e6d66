package pl.bravenor.wikianniversaries.ui.screens.viewmodels;

import androidx.lifecycle.ViewModel;

import tg.SharedPreferencesHandler;

/**
 * Gives the splash screen access to stored preferences, held across configuration changes.
 */
public final class SplashScreenViewModel extends ViewModel {

    public final SharedPreferencesHandler sharedPreferencesHandler;

    public SplashScreenViewModel(final SharedPreferencesHandler sharedPreferencesHandler) {
        this.sharedPreferencesHandler = sharedPreferencesHandler;
    }
}
