/*
 * Hosts the app's navigation, starting at the onboarding route. One events view model is handed to
 * the graph builder together with the ad and consent managers and the initial id and title. The
 * zoom transitions scale and fade screens in and out.
 */
package app.screens.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.startup.AdManager
import app.startup.ConsentManager
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

@Composable
fun AppNavHost(
    navController: NavHostController,
    initialId: String?,
    initialTitle: String?,
    adManager: AdManager?,
    consentManager: ConsentManager?
) {
    // Obtained outside the NavHost, so it belongs to the host's owner rather than to one
    // destination, and every route built below gets the same instance.
    val mainViewModel: MainViewModel = hiltViewModel()
    NavHost(
        navController = navController, 
        startDestination = "onboarding"
        // Nessuna transizione globale
    ) {
        // Builds the graph builder and calls it at once to add the destinations.
        AppNavGraphBuilder(navController, mainViewModel, adManager, consentManager, initialId, initialTitle)()
    }
}

// Transizione "Zoom"
fun zoomEnterTransition(): EnterTransition = scaleIn(
    initialScale = 0.92f,
    animationSpec = tween(300)
) + fadeIn(tween(300))

/**
 * Exits grow slightly past full size while fading and take 250 ms, 50 ms less than the 300 ms
 * enter, so the leaving screen is gone before the new one settles.
 */
fun zoomExitTransition(): ExitTransition = scaleOut(
    targetScale = 1.05f,
    animationSpec = tween(250)
) + fadeOut(tween(250))
