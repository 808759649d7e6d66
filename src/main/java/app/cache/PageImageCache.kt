package app.cache

import java.util.Collections
import zenvario.AnniversaryProvider.SingleSectionEvents

/**
 * The app's memory cache, one for the process: image URLs by page title, and the sections of a
 * day by its page title. Nothing is kept on disk.
 */
class PageImageCache {
    /**
     * Values may be null, so get returning null does not tell a missing key from a stored null;
     * containsKey does.
     */
    val images: MutableMap<String, CachedImage?> = Collections.synchronizedMap(HashMap())

    /**
     * Synchronized for single calls only; iterating either map needs a lock on the map itself.
     */
    val events: MutableMap<String, List<SingleSectionEvents>?> = Collections.synchronizedMap(HashMap())

    data class CachedImage(
        val previewImageUrl: String?,
        val fullImageUrl: String?,
    )
}
