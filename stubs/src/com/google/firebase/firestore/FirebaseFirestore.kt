// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served to this build): one
// in-memory store for the process, empty at start, with only the calls the app makes. Tests may put
// documents in through the same calls.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore private constructor() {
    // Documents by their full path, such as "UsersReminders/token".
    internal val documents = ConcurrentHashMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val orderField: String?,
) {
    fun orderBy(field: String) = Query(firestore, path, field)

    // The documents directly in this collection, in the order of orderField's values.
    fun get(): Task<QuerySnapshot> {
        val found = firestore.documents.entries
            .filter { it.key.substringBeforeLast("/") == path }
            .map { DocumentSnapshot(it.key.substringAfterLast("/"), it.value) }
        @Suppress("UNCHECKED_CAST")
        val ordered = orderField?.let { field -> found.sortedWith(compareBy { it.get(field) as Comparable<Any>? }) }
        return Tasks.forResult(QuerySnapshot(ordered ?: found.sortedBy { it.id }))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, null) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> =
        Tasks.forResult(DocumentSnapshot(path.substringAfterLast("/"), firestore.documents[path]))

    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.documents[path] = resolved(data)
        return Tasks.forResult(null)
    }

    // Like the real store, an update of a missing document fails.
    fun update(data: Map<String, Any?>): Task<Void> {
        val old = firestore.documents[path]
            ?: return Tasks.forException(IllegalStateException("No document to update: $path"))
        firestore.documents[path] = old + resolved(data)
        return Tasks.forResult(null)
    }

    private fun resolved(data: Map<String, Any?>) =
        data.mapValues { (_, value) -> if (value === FieldValue.SERVER_TIMESTAMP) Timestamp.now() else value }
}

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    fun exists() = data != null

    fun get(field: String) = data?.get(field)

    fun getString(field: String) = data?.get(field) as String?

    /**
     * A new object of the class, with each field of the document given to the setter of that name
     * ("active" to setActive). Null when the document doesn't exist.
     */
    fun <T> toObject(valueType: Class<T>): T? {
        data ?: return null
        val value = valueType.getDeclaredConstructor().newInstance()
        for (setter in valueType.methods.filter { it.name.startsWith("set") && it.parameterCount == 1 }) {
            val field = setter.name.removePrefix("set").replaceFirstChar { it.lowercase() }
            if (field in data) setter.invoke(value, data[field])
        }
        return value
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class FieldValue private constructor() {
    companion object {
        internal val SERVER_TIMESTAMP = FieldValue()

        // Replaced by the time of the write when the document is stored.
        @JvmStatic
        fun serverTimestamp() = SERVER_TIMESTAMP
    }
}
