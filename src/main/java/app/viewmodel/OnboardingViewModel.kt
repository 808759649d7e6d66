package app.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel

class OnboardingViewModel(val sharedPreferencesHandler: SharedPreferencesHandler) : ViewModel() {
    /**
     * Compose state, so readers recompose when the selected tab changes.
     */
    val selectedTab = mutableIntStateOf(0)
}
