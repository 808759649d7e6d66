package app.api

import app.language.LanguageFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API is built once, with the base URL of the language current at that time. Each request is
 * sent to the base URL of the content language chosen now, keeping its endpoint and query.
 */
class LanguageInterceptor : Interceptor {
    /**
     * Must be assigned before the first request, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageFactory: LanguageFactory

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the request's last path segment is kept, so a request for a/b/api.php goes to the
        // base URL plus api.php.
        val url = languageFactory.getBaseUrl().url.toHttpUrl().newBuilder()
            .addPathSegment(request.url.pathSegments.last())
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
