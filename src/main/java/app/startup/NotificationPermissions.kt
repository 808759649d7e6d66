/*
 * Asks for the notification permission on Android 13 and later when it is not yet granted, and
 * tells the caller whether a request was started.
 */
package app.startup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object NotificationPermissions {
    @JvmStatic
    fun requestNotificationPermission(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if the POST_NOTIFICATIONS permission is granted
            if (ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request the POST_NOTIFICATIONS permission
                ActivityCompat.requestPermissions(
                    (context as Activity),
                    arrayOf("android.permission.POST_NOTIFICATIONS"), 0
                )
                // True means only that the dialog was requested; the answer arrives later through
                // the activity's permission callback with request code 0. On this path the context
                // must be an Activity, otherwise the cast throws ClassCastException.
                return true
            }
        }
        return false
    }
}
