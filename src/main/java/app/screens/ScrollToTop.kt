/*
 * Suspends until the list jumps, without animation, to its first item.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
