package app.screens

import androidx.compose.runtime.Composable

@Composable
fun OptionsMainContentWrapper(
    navController: NavigationHost.NavigationState,
    viewModel: MainViewModel,
    state: AdManager,
    bottomPadding: Boolean
) {
    // Passes its arguments straight through in the same order.
    EventPhoto(navController, viewModel, state, bottomPadding)
}
