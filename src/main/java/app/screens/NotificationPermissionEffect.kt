/*
 * Performs the side effects of the onboarding button's two flags. When the dialog flag is set on
 * API 33 or later, it asks for notification permission. When the granted flag is set, it navigates
 * to the events route. Launching does not wait for the user's answer, so both steps can run in one
 * pass.
 */
package app.screens

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

suspend fun NotificationPermissionEffect(
    launcher: ManagedActivityResultLauncher<String, Boolean>?,
    navController: NavHostController?,
    showDialog: MutableState<Boolean>,
    notificationsGranted: MutableState<Boolean>
) {
    // Check if the Android version is Tiramisu (API level 33) or higher
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && showDialog.value) {
        // A null launcher means no request is made.
        launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    if (notificationsGranted.value) {
        // The navController must not be null whenever the granted flag is true. Only the button
        // that passes one sets that flag.
        navController!!.navigate("events", NavigateToOnboarding)
    }
}
