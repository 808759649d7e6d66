/*
 * Gives the splash screen access to the preferences handler, stored once at construction in a
 * public final field.
 */
package pl.bravenor.wikianniversaries.ui.screens.viewmodels;

import androidx.lifecycle.ViewModel;

import app.prefs.PreferencesHandler;

public final class SplashScreenViewModel extends ViewModel {

    public final PreferencesHandler sharedPreferencesHandler;

    public SplashScreenViewModel(final PreferencesHandler sharedPreferencesHandler) {
        this.sharedPreferencesHandler = sharedPreferencesHandler;
    }
}
