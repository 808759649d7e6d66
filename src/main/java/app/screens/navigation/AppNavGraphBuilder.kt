/*
 * Builds the app's navigation graph as a lambda that registers four routes, "about", "onboarding",
 * "events" and "options", each using the same zoom transitions for push and pop. The single
 * mainViewModel passed in is shared by the onboarding, events and options screens. The onboarding
 * and options screens also get their own Hilt view model for their destination.
 */
package app.screens.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.screens.AboutScreen
import app.screens.MainScreen
import app.screens.OnboardingScreen
import app.screens.OptionsScreen
import app.startup.AdManager
import app.startup.ConsentManager
import app.viewmodel.OnboardingViewModel
import app.viewmodel.OptionsScreenViewModel as OptionsViewModel
import pl.bravenor.wikianniversaries.ui.screens.viewmodels.EventsScreenViewModel as MainViewModel

/**
 * Returns the builder lambda rather than applying it, so the caller hands it to a NavHost. All
 * parameters are captured once by the closure.
 */
fun AppNavGraphBuilder(
    navController: NavHostController,
    mainViewModel: MainViewModel,
    adManager: AdManager?,
    consentManager: ConsentManager?,
    initialId: String?,
    initialTitle: String?
): NavGraphBuilder.() -> Unit {

    return {

        // Route strings here must match the strings used in navigate calls elsewhere, or
        // navigation to them fails.
        composable("about",
            enterTransition = { zoomEnterTransition() },
            exitTransition = { zoomExitTransition() },
            popEnterTransition = { zoomEnterTransition() },
            popExitTransition = { zoomExitTransition() }
        ) { AboutScreen(navController) }

        composable("onboarding",
            enterTransition = { zoomEnterTransition() },
            exitTransition = { zoomExitTransition() },
            popEnterTransition = { zoomEnterTransition() },
            popExitTransition = { zoomExitTransition() }
        ) {
            // hiltViewModel() is scoped to this route's back stack entry, so a fresh instance is
            // created when the route is entered again after being popped.
            val onboardingViewModel: OnboardingViewModel = hiltViewModel()
            OnboardingScreen(navController, onboardingViewModel, mainViewModel)
        }

        composable("events",
            enterTransition = { zoomEnterTransition() },
            exitTransition = { zoomExitTransition() },
            popEnterTransition = { zoomEnterTransition() },
            popExitTransition = { zoomExitTransition() }
        ) {
            // initialId is parsed each time this route composes. "42" becomes 42, while null or
            // "abc" becomes null. The same captured initialId and initialTitle are passed again
            // whenever the user returns to this route.
            MainScreen(initialId?.toIntOrNull(), initialTitle, navController, adManager, consentManager, mainViewModel)
        }

        composable("options",
            enterTransition = { zoomEnterTransition() },
            exitTransition = { zoomExitTransition() },
            popEnterTransition = { zoomEnterTransition() },
            popExitTransition = { zoomExitTransition() }
        ) { 
            val optionsViewModel: OptionsViewModel = hiltViewModel()
            OptionsScreen(navController, optionsViewModel, mainViewModel) 
        }

    }
}
