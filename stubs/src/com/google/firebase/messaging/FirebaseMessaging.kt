// TEMPORARY compile-only placeholder (start issue), until the reminder / messaging issues bring the
// push token's stand-in: delete this file then. It has no token, as when Google's servers can't be
// reached, so the options' reminder stays as it is.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging {
    val token: Task<String> get() = Tasks.forException(IllegalStateException("no push token yet"))

    companion object {
        @JvmStatic fun getInstance() = FirebaseMessaging()
    }
}
