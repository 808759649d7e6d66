package app.api

import pl.bravenor.data.model.content.ContentResult
import pl.bravenor.network.model.image.ImageInfo
import pl.bravenor.network.model.image.ImageResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The wiki's api.php calls: the rendered HTML of a page, the page images of up to 50 titles, and
 * the metadata of one file. The host, and so the wiki's language, is set per request by
 * LanguageInterceptor.
 */
interface WikipediaApi {
    /**
     * %7C is an encoded "|", which separates the values of one parameter; the other queries also
     * sit fixed in the path.
     */
    @GET("api.php?action=parse&format=json&prop=text")
    suspend fun fetchContent(@Query("page") page: String): Response<ContentResult>

    /**
     * Several titles can be joined in one titles value with "|".
     */
    @GET("api.php?action=query&format=json&prop=pageimages&piprop=thumbnail%7Coriginal")
    suspend fun fetchThumbnails(@Query("titles") titles: String, @Query("pithumbsize") size: Int): Response<ImageResult>

    /**
     * The language selects the language of the returned metadata.
     */
    @GET("api.php?action=query&format=json&prop=imageinfo&iiprop=extmetadata")
    suspend fun fetchImageInfo(@Query("titles") title: String, @Query("iiextmetadatalanguage") lang: String): Response<ImageInfo>
}
