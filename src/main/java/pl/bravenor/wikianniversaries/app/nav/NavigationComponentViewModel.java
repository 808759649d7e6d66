package pl.bravenor.wikianniversaries.app.nav;

import androidx.lifecycle.ViewModel;

import tg.SharedPreferencesHandler;

/**
 * Keeps the preferences handler in a view model, so it is retained across configuration changes.
 */
public final class NavigationComponentViewModel extends ViewModel {

    public final SharedPreferencesHandler sharedPreferencesHandler;

    public NavigationComponentViewModel(final SharedPreferencesHandler sharedPreferencesHandler) {
        this.sharedPreferencesHandler = sharedPreferencesHandler;
    }


}
