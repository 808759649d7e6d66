/*
 * Keeps nullable onboarding UI state in a ViewModel, so it outlives configuration changes.
 */
package app.screens.navigation

import androidx.lifecycle.ViewModel

class OnboardingStateViewModel : ViewModel() {
    var uiState: OnboardingUiState? = null
}
