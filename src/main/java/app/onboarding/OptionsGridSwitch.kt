package app.onboarding

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

@Composable
fun OptionsGridSwitch(
    inflater: MainViewModel,
    infoList: NavigationHost,
    list: AdManager,
    fullList: LazyListState,
    eventsList: LazyGridState
) {
    // Reads the flag at composition; the stored value defaults to false, which gives the list
    // layout.
    val isGridOn = inflater.settings.prefs.getBoolean("gridLayoutOn", false)
    if (!isGridOn) {
        // Each layout takes its own scroll state, so switching layouts does not carry the position
        // over.
        mainContent(infoList, list, inflater, fullList)
    } else {
        refreshableList(infoList, list, inflater, eventsList)
    }
}
