/*
 * Wraps Firestore reads and writes for reminder records and per-language event data, each one
 * gated by anonymous Firebase sign-in. Every public suspend method first calls logInAnonymousUser,
 * which reuses the current user or signs in anonymously, and gives up with null or false when no
 * user results. The calls await Firebase tasks, so they must run inside a coroutine. Any exception
 * is logged and turned into false or null instead of being thrown.
 */
package app.firestore

import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await

class FirebaseFireStore {
    private val tag = FirebaseFireStore::class.java.simpleName
    private val firestore = FirebaseFirestore.getInstance()

    suspend fun addOrUpdateUserReminder(
        fcmToken: String,
        active: Boolean,
        reminderTime: Timestamp,
        reminderHour: Int,
        reminderMinute: Int,
        userLanguage: String,
        userTimeZoneId: String,
    ): Boolean {

        // A failed sign-in returns before any write, so no document is touched.
        logInAnonymousUser() ?: return false

        // fcmToken is also the document ID below, giving one reminder document per token, and
        // lastActiveTime is filled in by the server when the write lands.
        val userData = mapOf(
            "fcmToken" to fcmToken,
            "userLanguage" to userLanguage,
            "userTimeZoneId" to userTimeZoneId,
            "reminderTime" to reminderTime,
            "reminderHour" to reminderHour,
            "reminderMinute" to reminderMinute,
            "lastActiveTime" to FieldValue.serverTimestamp(),
            "active" to active,
        )


        return try {
            val reminderRef =
                firestore.collection("UsersReminders").document(/* path = */ fcmToken)

            // Reading first chooses update for an existing document, which keeps fields missing
            // from userData, or set for a new one, because update fails on a missing document.
            val snapshot = reminderRef.get().await()
            if (snapshot.exists()) {
                reminderRef.update(userData).await()
            } else {
                reminderRef.set(userData).await()
            }

            true
        } catch (e: Exception) {
            Log.e(tag, "Error in: addUserReminder", /* tr = */ e)
            false
        }
    }

    suspend fun getUserReminder(userId: String): DocumentSnapshot? {
        logInAnonymousUser() ?: return null

        return try {
            firestore.collection("UsersReminders")
                .document(/* path = */ userId)
                .get().await()
        } catch (e: Exception) {
            Log.e(tag, "Error in: addUserReminder", /* tr = */ e)
            null
        }
    }

    //    ACTIVE DUMPS REF
    suspend fun getCurrentEventsWikiData(language: String, date: String): QuerySnapshot? {
        val user = logInAnonymousUser()
        // Underscores become spaces, so a date of "1_May" names the subcollection "1 May".
        val day = date.replace("_", " ")

        // This only builds the query; nothing is read until get() below, which runs after the
        // sign-in check.
        val currentWikiDataRef = firestore.collection("ActiveDumps")
            .document(/* path = */ language)
            .collection(/* collectionPath = */ day)
            .orderBy("orderNo")

        user ?: return null

        return try {
            currentWikiDataRef.get().await()
        } catch (e: Exception) {
            Log.e(tag, "Error in: getCurrentEventsWikiData", /* tr = */ e)
            null
        }
    }

    private suspend fun logInAnonymousUser(): FirebaseUser? {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        // An existing session, anonymous or not, is returned without a new sign-in.
        if (currentUser != null) return currentUser

        try {
            // The result's user can be null, which callers treat like a failed sign-in.
            return auth.signInAnonymously().await().user
        } catch (e: Exception) {
            Log.e(tag, "Error in: logInAnonymousUser", e)
            return null
        }
    }
}
