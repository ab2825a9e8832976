/*
 * Retrofit endpoint that downloads one language file by version and language code and returns its
 * body as a raw string.
 */
package app.language

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LanguageApi {
    @GET("sampleapp-mobile-app-langugages/{version}/{lang}.json")
    suspend fun fetchLanguageFile(
        @Path("version") version: String,
        @Path("lang") lang: String,
        @Header("If-Modified-Since") ifModifiedSince: String?
    ): Response<String>
}
