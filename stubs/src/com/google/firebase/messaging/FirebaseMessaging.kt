// Stand-in for Firebase Cloud Messaging's token (the push token comes from Google's servers, which can't be
// had here): one token per install, made on first request and kept in the app's private storage until its
// data is cleared. A token newly made is handed to the app's messaging service (the one registered for
// MESSAGING_EVENT), as the SDK does, through its onNewToken.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    val token: Task<String>
        get() = synchronized(FirebaseMessaging::class.java) {
            val store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            store.getString("token", null)?.let { return Tasks.forResult(it) }
            val token = UUID.randomUUID().toString()
            store.edit().putString("token", token).commit()
            val service = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName)
            context.packageManager.queryIntentServices(service, 0).firstOrNull()?.serviceInfo?.let {
                context.startService(
                    Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).setClassName(it.packageName, it.name).putExtra("token", token)
                )
            }
            Tasks.forResult(token)
        }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}
