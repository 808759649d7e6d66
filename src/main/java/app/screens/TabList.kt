/*
 * Draws one Material 3 tab per section name in the events view model. The tab whose index equals
 * the model's selected tab is marked selected and gets the onSurface colour instead of
 * onSurfaceVariant.
 */
package app.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import app.startup.AdManager
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

/** Renders the list of tab headers reflecting the overall pager state. */
class TabList(
    private val onSelect: ListScroller,
    private val viewModel: MainViewModel,
    private val adManager: AdManager?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            viewModel.sectionNames.forEachIndexed { pageIndex, pageTitle ->
                val isSelected: Boolean = viewModel.selectedTab.intValue == pageIndex
                // Each handler captures its own index, so a click on the third section passes
                // pageIndex 2 along with the scroller, view model and ad manager.
                Tab(
                    selected = isSelected,
                    onClick = TabClickHandler(onSelect, pageIndex, viewModel, adManager),
                    text = { TabTitle(pageTitle)() },
                    selectedContentColor = MaterialTheme.colorScheme.onSurface,
                    unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
    }
}
