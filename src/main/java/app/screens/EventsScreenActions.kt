package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.startup.AdManager
import app.viewmodel.CalculateYearsAgoLambda
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pl.bravenor.wikianniversaries.R
import zenvario.AnniversaryProvider.SingleSectionEvents
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

// The click handlers and effects that the events screen hands to its controls. Each control that
// is given the AdManager first asks it for an interstitial, unless the user is ad-free.

/**
 * Selects a tab: sets the page and scrolls the list back to its top.
 */
class ListScroller(private val viewModel: MainViewModel, private val listState: LazyListState) : (Int) -> Unit {
    override fun invoke(page: Int) = EventsPageSelectedHandler(viewModel, listState, page)
}

/**
 * The ad is requested before the tab changes. A null AdManager skips the ad, but the tab is still
 * selected.
 */
fun TabClickHandler(onSelect: ListScroller, pageIndex: Int, viewModel: MainViewModel, adManager: AdManager?) = {
    if (!viewModel.isAdFree()) adManager?.showAd()
    onSelect(pageIndex)
}

/**
 * Opens the date picker.
 */
fun CalendarClick(viewModel: MainViewModel, adManager: AdManager?, pickerVisible: MutableState<Boolean>) = {
    if (!viewModel.isAdFree()) adManager?.showAd()
    pickerVisible.value = true
}

/**
 * Moves the shown day by the given number of days and loads that day, keeping the selected tab.
 */
fun DayClick(scroller: ListScroller, viewModel: MainViewModel, adManager: AdManager?, days: Int) = {
    if (!viewModel.isAdFree()) adManager?.showAd()
    viewModel.date.calendar.add(Calendar.DAY_OF_YEAR, days)
    viewModel.getEvents(true)
    scroller(viewModel.selectedTab.intValue)
}

/**
 * A tap on an event's image shows the image's caption and its credits (artist and description).
 */
fun ImageClick(event: SingleSectionEvents.ContentBody, viewModel: MainViewModel, adManager: AdManager?) = {
    if (!viewModel.isAdFree()) adManager?.showAd()
    viewModel.dialogTitle.value = event.imageTitle.orEmpty()
    viewModel.viewModelScope.launch {
        // fullImageUrl is used when present, and the thumbnail URL otherwise.
        viewModel.getImageInfo(event.fullImageUrl ?: event.thumbnailUrl.orEmpty())
        // The dialog opens only after getImageInfo returns. The title was already set before the
        // launch.
        viewModel.dialogVisible.value = true
    }
    Unit
}

/**
 * The "years ago" count of an event, null when its text gives no year.
 */
@Suppress("UNCHECKED_CAST")
suspend fun EventCountEffect(viewModel: MainViewModel, event: SingleSectionEvents.ContentBody, count: MutableState<Int?>) {
    // The cast is unchecked, so the lambda's result must be an Int or null, or the cast below
    // throws. coroutineScope waits for the lambda, and a cancelled effect leaves count unset.
    val yearsAgo = CalculateYearsAgoLambda(viewModel, event.contentText, null) as suspend CoroutineScope.() -> Any?
    count.value = coroutineScope { yearsAgo() } as Int?
}

/**
 * Back on the screen, the list and the grid start at their tops again.
 */
class ResumeObserver(
    private val viewModel: MainViewModel,
    private val listState: LazyListState,
    private val gridState: LazyGridState
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // addObserver replays events up to the current state, so this also fires once when the
        // observer is added to a resumed lifecycle.
        if (event == Lifecycle.Event.ON_RESUME) {
            // onStateChanged is not a suspend function, so the scrolls are launched in the view
            // model's scope.
            viewModel.viewModelScope.launch { EventsGridObserverEffect(listState, gridState) }
        }
    }
}

@Composable
fun messageDialog(title: String, text: String, visible: Boolean, onVisibility: (Boolean) -> Unit) {
    // When not visible nothing is composed, so the dialog keeps no state between showings.
    if (visible) {
        AlertDialog(
            onDismissRequest = { onVisibility(false) },
            confirmButton = { TextButton(onClick = { onVisibility(false) }) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(title) },
            text = { Text(text) }
        )
    }
}

/**
 * The menu of the overlay's first button: the list or grid layout of the events.
 */
@Composable
fun ActionMenu(viewModel: MainViewModel, open: Boolean, onDismiss: (Boolean) -> Unit) {
    // A tap outside only closes the menu. The layout changes only through the item.
    DropdownMenu(expanded = open, onDismissRequest = { onDismiss(false) }) {
        // onCheckedChange is null, so the checkbox only mirrors gridLayoutOn and taps go to the
        // menu item.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.grid_layout)) },
            onClick = {
                viewModel.toggleGridLayout()
                onDismiss(false)
            },
            trailingIcon = { Checkbox(checked = viewModel.gridLayoutOn.value, onCheckedChange = null) }
        )
    }
}

/**
 * The label of a button that shows only an icon: the icons carry none (ComposableIcons).
 */
@Composable
fun Modifier.label(textId: Int): Modifier {
    // stringResource is composable, so this modifier can only be built during composition.
    val text = stringResource(textId)
    return semantics { contentDescription = text }
}
