package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class FloatingButtonClickAction(
    private val viewModel: MainViewModel,
    private val listState: LazyListState
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Runs in the view model scope so the scroll to item 0 outlives this click.
     */
    override fun invoke() {
        viewModel.viewModelScope.launch { listState.scrollToItem(0) }
    }
}
