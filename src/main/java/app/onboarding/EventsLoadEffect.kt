package app.onboarding

import androidx.compose.foundation.lazy.LazyListState

suspend fun EventsLoadEffect(viewModel: LazyListState) {
    // Jumps to the first item without animation.
    viewModel.scrollToItem(0)
}
