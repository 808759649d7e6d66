package app.startup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import android.app.Activity

import com.google.android.gms.tasks.Task

/**
 * Requests update info as soon as it is built. Callers read the result from appUpdateInfoTask.
 */
class AppUpdateChecker(
    activity: Activity,
    // The update manager is created once by the library and shared afterwards
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity),
) {
    val appUpdateInfoTask: Task<AppUpdateInfo>

    init {
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
    }

    /**
     * Once the update info has loaded: starts the immediate update flow through launcher when an
     * update is available; otherwise does nothing.
     */
    fun start(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        val info = appUpdateInfoTask.result
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        }
    }
}
