/*
 * Holds the navigation component's preferences handler, stored once at construction in a public
 * final field for callers to read.
 */
package pl.bravenor.wikianniversaries.app.nav;

import androidx.lifecycle.ViewModel;

import app.prefs.PreferencesHandler;

public final class NavigationComponentViewModel extends ViewModel {

    public final PreferencesHandler sharedPreferencesHandler;

    public NavigationComponentViewModel(final PreferencesHandler sharedPreferencesHandler) {
        this.sharedPreferencesHandler = sharedPreferencesHandler;
    }


}
