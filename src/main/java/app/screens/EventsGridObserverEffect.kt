/*
 * Suspends while scrolling the list and then the grid back to their first item.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun EventsGridObserverEffect(
    listState: LazyListState,
    gridState: LazyGridState
) {
    listState.scrollToItem(0)
    gridState.scrollToItem(0)
}
