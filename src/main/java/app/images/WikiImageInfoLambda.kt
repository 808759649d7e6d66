/*
 * Fetches one page title's image info in a language from the repository's API, giving the response
 * body on success and null otherwise.
 */
package app.images

import android.util.Log
import pl.bravenor.network.model.image.ImageInfo

class WikiImageInfoLambda(
    private val repository: ImagesRepository,
    private val pageTitle: String,
    private val lang: String,
) {
    suspend operator fun invoke(): ImageInfo? {
        return try {
            val response = repository.wikipediaApi.fetchImageInfo(pageTitle, lang)

            if (response.isSuccessful()) {
                response.body()
            } else {
                null
            }
        } catch (e: Exception) {
            // Thrown exceptions are logged under the repository's tag and become null instead of
            // propagating.
            Log.w(repository.tag, "Exception: ${e.message}")
            null
        }
    }
}
