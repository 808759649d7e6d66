/*
 * Passes the navigation state, view model, ad manager and padding flag straight to EventPhoto,
 * adding nothing of its own.
 */
package app.screens

import androidx.compose.runtime.Composable

@Composable
fun OptionsMainContentWrapper(
    event: NavigationHost.NavigationState,
    viewModel: MainViewModel,
    adManager: AdManager,
    bottomPadding: Boolean
) {
    EventPhoto(event, viewModel, adManager, bottomPadding)
}
