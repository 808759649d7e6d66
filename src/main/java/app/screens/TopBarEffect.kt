package app.screens

import app.viewmodel.MainViewModel

/**
 * Selects the first page and hides the top bar.
 */
suspend fun TopBarEffect(
    onSelect: EventsPageSelectedHandler,
    viewModel: MainViewModel,
) {
    // Page zero is selected before the top bar is hidden, so the bar disappears on the first page.
    onSelect(0)
    viewModel.setTopBarVisible(false)
}
