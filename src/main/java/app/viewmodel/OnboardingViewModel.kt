package app.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import app.prefs.PreferencesHandler as SharedPreferencesHandler

class OnboardingViewModel(val sharedPreferencesHandler: SharedPreferencesHandler) : ViewModel() {
    /**
     * Compose state, so readers recompose when the selected tab changes.
     */
    val selectedTab = mutableIntStateOf(0)

    /**
     * The onboarding screen's page, 0 for the details, then the intro.
     */
    val counter get() = selectedTab

    /**
     * Once the onboarding has been seen, MainActivity no longer sets the content language from the
     * device locale, so a language chosen in the options stays.
     */
    fun setAppFirstStartDoneFalseToTrue() =
        sharedPreferencesHandler.preferences.edit { putBoolean("appFirstStartDone", true) }
}
