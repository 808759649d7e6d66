package app.startup

import app.ads.CompositeCallback

import appcontext.ContextModule

import appupdate.AppUpdateComponentHolder
import appupdate.AppUpdateInfo
import appupdate.AppUpdateManager

import appupdateinternal.ManagerProvider

import android.content.Context

import com.google.android.gms.tasks.Task

import pl.bravenor.wikianniversaries.ui.activities.MainActivity

/**
 * Requests update info as soon as it is built. Callers read the result from appUpdateInfoTask.
 */
class AppUpdateChecker(activity: MainActivity) {
    val appUpdateManager: AppUpdateManager
    val appUpdateInfoTask: Task<AppUpdateInfo>

    init {
        val context: Context = activity
        // The update component is created once and shared afterwards
        val component: CompositeCallback = synchronized(AppUpdateComponentHolder::class.java) {
            if (AppUpdateComponentHolder.component == null) {
                val applicationContext: Context? = activity.applicationContext
                AppUpdateComponentHolder.component =
                    CompositeCallback(ContextModule(applicationContext ?: context, 2))
            }
            AppUpdateComponentHolder.component
        }
        appUpdateManager = (component.provider as ManagerProvider).zza() as AppUpdateManager
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
    }
}
