package app.wiki

import android.util.Log
import app.api.WikipediaApi
import app.cache.PageImageCache
import pl.bravenor.data.model.content.ContentResult
import zenvario.AnniversaryProvider.SingleSectionEvents

/**
 * Pages of the content language's wiki, and the memory cache of each day's sections by its page
 * title.
 */
class WikiRepository(
    val eventCache: PageImageCache,
    private val wikipediaApi: WikipediaApi,
) {
    private val tag = WikiRepository::class.java.simpleName

    /**
     * Null both for a date never stored and for a date stored as null.
     */
    fun cachedEvents(date: String) = eventCache.events[date]

    fun storeEvents(date: String, events: List<SingleSectionEvents>?) {
        eventCache.events[date] = events
    }

    /**
     * Null on an error answer or a failed request. A page that the wiki lacks gives a result with
     * empty text.
     */
    suspend fun fetchContent(title: String): ContentResult? {
        // Every exception is logged and becomes null, so callers get the same result for a network
        // failure and a parsing failure.
        return try {
            wikipediaApi.fetchContent(title).body()
        } catch (e: Exception) {
            Log.w(tag, "Exception: ${e.message}")
            null
        }
    }
}
