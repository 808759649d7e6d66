package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import app.startup.AdManager
import zenvario.AnniversaryProvider.SingleSectionEvents
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

/**
 * The caller keeps both scroll states, so a layout that is switched away from and back again still
 * has its last position.
 */
@Composable
fun EventsListOrGrid(
    viewModel: MainViewModel,
    category: SingleSectionEvents,
    adManager: AdManager?,
    listState: LazyListState,
    gridState: LazyGridState
) {
    // Reads the flag, stored under "gridLayoutOn", as the view model's state, so switching it
    // changes the layout at once; the stored value defaults to false, which gives the list layout.
    val isGridOn = viewModel.gridLayoutOn.value
    if (!isGridOn) {
        // Each layout takes its own scroll state, so switching layouts does not carry the position
        // over.
        refreshableList(category, adManager, viewModel, listState)
    } else {
        eventGrid(category, adManager, viewModel, gridState)
    }
}
