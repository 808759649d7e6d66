package app.images

import app.cache.PageImageCache
import app.wikipedia.WikipediaApi

class ImagesRepository(
    val dataCache: PageImageCache,
    val wikipediaApi: WikipediaApi,
) {
    /**
     * Log tag shared by the image lambdas, taken from this class's simple name.
     */
    val tag = this::class.java.simpleName
}
