package app.images

import app.cache.PageImageCache
import app.api.WikipediaApi
import pl.bravenor.network.model.image.ImageInfo

class ImagesRepository(
    val dataCache: PageImageCache,
    val wikipediaApi: WikipediaApi,
) {
    /**
     * Log tag shared by the image lambdas, taken from this class's simple name.
     */
    val tag = this::class.java.simpleName

    suspend fun fetchImageInfo(title: String, lang: String): ImageInfo? = WikiImageInfoLambda(this, title, lang)()

    // Image URLs by page title, null where a page has no image.
    suspend fun resolveImageUrls(titles: List<String>) = WikiPageImageUrlLambda(titles, this)()
}
