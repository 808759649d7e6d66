package pl.bravenor.wikianniversaries.ui.screens.viewmodels;

import androidx.lifecycle.ViewModel;

import k0.MutableIntState;

import w9.IntStateFactory;

public final class OnboardingScreenViewModel extends ViewModel {

    public final MutableIntState currentPage;

    /**
     * Onboarding always starts on page 0.
     */
    public OnboardingScreenViewModel() {
        currentPage = IntStateFactory.mutableIntStateOf(0);
    }
}
