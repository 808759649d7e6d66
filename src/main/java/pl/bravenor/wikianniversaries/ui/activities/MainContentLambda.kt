/*
 * Composable that builds the navigation host from the "selectTab" and "eventContent" intent extras
 * and the activity's ad helpers, any of which may be null.
 */
package pl.bravenor.wikianniversaries.ui.activities

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.screens.navigation.AppNavHost

val MainContentLambda: @Composable (NavHostController, MainActivity) -> Unit = { navController, activity ->
    AppNavHost(
        navController,
        activity.intent.getStringExtra("selectTab"),
        activity.intent.getStringExtra("eventContent"),
        activity.adManager,
        activity.interstitialAds
    )
}
