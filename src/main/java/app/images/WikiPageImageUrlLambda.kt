package app.images

import android.util.Log
import app.cache.PageImageCache
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class WikiPageImageUrlLambda(
    private val titles: List<String>,
    private val repository: ImagesRepository,
) {
    /**
     * Returns an entry for every title, null where no image is cached; only titles not already
     * cached are fetched.
     */
    suspend operator fun invoke(): Map<String, PageImageCache.CachedImage?> {
        val cache = repository.dataCache
        val missing = titles.filter { cache.images[it] == null }
        try {
            // Requests go in chunks of at most 50 titles joined by "|"; takeIf skips the network
            // entirely when nothing is missing.
            // The flow caches each chunk's answer before it asks for the next one.
            missing.chunked(50).takeIf { it.isNotEmpty() }?.asFlow()?.map { chunk ->
                val pageTitles = chunk.joinToString("|")
                repository.wikipediaApi.fetchThumbnails(pageTitles, 1024)
            }?.filter { response ->
                response.isSuccessful()
            }?.collect { response ->
                response.body()?.query?.pages?.values?.associateBy { mapValue ->
                    mapValue.title
                }?.forEach { (title, mapValue) ->
                    val thumb = mapValue.thumbnail?.source
                    val fullImage = mapValue.original?.source
                    cache.images.put(
                        key = title,
                        value = PageImageCache.CachedImage(
                            previewImageUrl = thumb,
                            fullImageUrl = fullImage
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // A failure in one chunk stops later chunks, but cached results are still returned
            // below.
            Log.w(repository.tag, "Exception: ${e.message}")
        }
        // Final return
        return titles.associateWith { title -> cache.images[title] }
    }
}
