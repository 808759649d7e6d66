/*
 * Records the chosen page as the selected tab, then launches ScrollToTop for the list on the view
 * model's coroutine scope. The launch lets this non-suspending handler start suspend work.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

fun EventsPageSelectedHandler(
    viewModel: MainViewModel,
    listState: LazyListState,
    page: Int
) {
    viewModel.selectedTab.intValue = page
    viewModel.viewModelScope.launch {
        ScrollToTop(listState)
    }
}
