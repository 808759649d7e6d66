package app.onboarding

import androidx.compose.foundation.lazy.LazyListState as E_2
import androidx.lifecycle.viewModelScope
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class FloatingButtonClickAction(
    private val viewModel: MainViewModel,
    private val listState: E_2
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Runs in the view model scope so the call on k with index 0 outlives this click.
     */
    override fun invoke() {
        viewModel.viewModelScope.launch { listState.scrollToItem(0) }
    }
}
