package app.onboarding

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun EventsGridObserverEffect(
    viewModel: LazyListState,
    eventsViewModel: LazyGridState
) {
    // Resets both list and grid, so either layout starts at the top.
    viewModel.scrollToItem(0)
    eventsViewModel.scrollToItem(0)
}
