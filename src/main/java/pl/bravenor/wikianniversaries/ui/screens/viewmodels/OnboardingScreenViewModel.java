/*
 * Holds the onboarding screen's current page index as an observable int state starting at 0;
 * nothing here limits its range.
 */
package pl.bravenor.wikianniversaries.ui.screens.viewmodels;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class OnboardingScreenViewModel extends ViewModel {

    public final MutableIntState currentPage;

    public OnboardingScreenViewModel() {
        currentPage = SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
