package app.remote

import app.cache.PageImageCache
import app.firestore.FirebaseFireStore
import pl.bravenor.network.model.userreminder.UserReminder
import zenvario.AnniversaryProvider.SingleSectionEvents

/**
 * The app's data kept in the remote store: the user's reminder, and the sections of a day dumped
 * there ahead of the wiki.
 */
class RemoteDataSource {
    lateinit var dataCache: PageImageCache

    lateinit var firebaseFireStore: FirebaseFireStore

    val reminderService: FirebaseFireStore
        get() = firebaseFireStore

    /**
     * Null when the store lookup returns null.
     */
    suspend fun getUserReminder(token: String): UserReminder? =
        firebaseFireStore.getUserReminder(token)?.toObject(UserReminder::class.java)

    /**
     * One document per section, in "orderNo" order, holding the section's name and its entries
     * with the fields of the section model. Null when the store can't be read.
     */
    suspend fun fetchEvents(language: String, date: String): List<SingleSectionEvents>? =
        firebaseFireStore.getCurrentEventsWikiData(language, date)?.documents?.map { section ->
            val entries = section.get("contentList") as? List<*>
            // A missing name becomes "". A missing or non-list contentList gives no entries, and
            // entries that are not maps are dropped. contentText falls back to "", while the image
            // fields stay null when absent or not strings.
            SingleSectionEvents(
                section.getString("sectionName").orEmpty(),
                entries.orEmpty().filterIsInstance<Map<*, *>>().map { entry ->
                    SingleSectionEvents.ContentBody(
                        contentText = entry["contentText"] as? String ?: "",
                        imageTitle = entry["imageTitle"] as? String,
                        fullImageUrl = entry["fullImageUrl"] as? String,
                        thumbnailUrl = entry["thumbnailUrl"] as? String,
                    )
                },
            )
        }
}
