/*
 * Permission launcher callback that only logs, at info level, whether notifications were granted.
 */
package app.screens

import android.util.Log

val PermissionResultLogger: (Boolean) -> Unit = { isGranted ->
    if (isGranted) {
        Log.i("Permission:","App can post notifications.")
    } else {
        Log.i("Permission:","App cannot post notifications.")
    }
}
