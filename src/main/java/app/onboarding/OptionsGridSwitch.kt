package app.onboarding

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import app.startup.AdManager
import model.Anniversaries
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

@Composable
fun OptionsGridSwitch(
    inflater: MainViewModel,
    infoList: Anniversaries.Category,
    list: AdManager?,
    fullList: LazyListState,
    eventsList: LazyGridState
) {
    // Reads the flag at composition; the stored value defaults to false, which gives the list
    // layout.
    val isGridOn = inflater.settings.preferences.getBoolean("gridLayoutOn", false)
    if (!isGridOn) {
        // Each layout takes its own scroll state, so switching layouts does not carry the position
        // over.
        refreshableList(infoList, list, inflater, fullList)
    } else {
        eventGrid(infoList, list, inflater, eventsList)
    }
}
