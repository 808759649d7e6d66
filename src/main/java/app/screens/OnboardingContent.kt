/*
 * Renders the onboarding pages and cross-fades between them according to the page number held in
 * MainViewModel. Page 0 shows the onboarding details over the first background. Page 1 marks the
 * first start as done, then either shows the intro or navigates to "events" with onboarding
 * removed from the back stack, depending on the result of the notification-permission call.
 */
package app.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import app.startup.NotificationPermissions
import app.viewmodel.MainViewModel
import app.viewmodel.OnboardingViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun OnboardingScreenMainContent(
    navController: NavHostController,
    viewModel: OnboardingViewModel,
    mainViewModel: MainViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Crossfade keys on mainViewModel.screenNumber, so each change of that value fades out the old page
    // and composes the branch below for the new number.
    Scaffold(
        content = { innerPadding ->
            Crossfade(
                targetState = mainViewModel.screenNumber
            )
            { targetCount ->

                val modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth(1f)

                // Only page 0 uses the first background; every other number, including 1, uses the
                // second.
                val backgroundImage = if (targetCount == 0) {
                    painterResource(id = R.drawable.onboarding_background_1)
                }
                else {
                    painterResource(id = R.drawable.onboarding_background_2)
                }

                // The background is cropped and drawn at 40% opacity, and the overlay gradient is
                // painted over it.
                Column(
                    modifier = modifier
                        .paint(
                            backgroundImage,
                            contentScale = ContentScale.Crop,
                            alpha = 0.4f,
                        )
                        .background(imageBackgroundOverlayGradient()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (targetCount == 0) {
                        OnboardingDetails(viewModel)
                        // This call runs during composition, so it is invoked on every
                        // recomposition of page 0, not just once.
                        mainViewModel.setScreenNumber(true)
                    } else if (targetCount == 1 && NotificationPermissions.requestNotificationPermission(context)) {
                        // Reached only when requestNotificationPermission returns true; both
                        // page-1 branches set the first-start flag before showing anything.
                        viewModel.setAppFirstStartDoneFalseToTrue()
                        OnboardingIntro(navController, viewModel)
                    } else if (targetCount == 1 && !NotificationPermissions.requestNotificationPermission(context)) {
                        viewModel.setAppFirstStartDoneFalseToTrue()
                        // Popping inclusively to "onboarding" means back from "events" does not
                        // return here; a page number other than 0 or 1 leaves the column with just
                        // its background.
                        navController.navigate("events", NavigateToOnboarding)
                    }
                }
            }
        }
    )
}
