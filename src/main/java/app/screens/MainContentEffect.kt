/*
 * Runs the screen's start-up step: it applies a requested tab, then either loads events or flags
 * the offline dialog when there is no network.
 */
package app.screens

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableIntState

import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

/**
 * Called from the screen's launched effect; pageState is the same holder that shows the offline
 * dialog when its value is 1.
 */
suspend fun MainContentEffect(
    tabIndex: Int?,
    context: Context,
    viewModel: MainViewModel,
    pageState: MutableIntState,
) {
        if (tabIndex != null) {
            viewModel.selectedTab.intValue = tabIndex
        }
        // Without a connection the offline dialog is shown instead of loading.
        if (!isOnline(context)) {
            pageState.intValue = 1
        } else {
            viewModel.getEvents(false)
        }
}

/**
 * Whether a network is connected.
 */
@Suppress("DEPRECATION")
fun isOnline(context: Context): Boolean =
    context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
