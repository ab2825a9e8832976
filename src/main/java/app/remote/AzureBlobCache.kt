/*
 * Fetches the language file for the current language from LanguageApi as a conditional request and
 * keeps a local copy in step with it. The cached file's modified time goes out as
 * If-Modified-Since. A 200 reply with a body overwrites the file, stamps it with the server's
 * Last-Modified time and returns the new text. Any other code, a missing body, an IOException or
 * an unparseable date falls back to the cached file instead. Whatever text is returned is also
 * passed to LanguageManager.cacheLanguageJson.
 */
package app.remote

import app.di.LanguageManager
import app.language.LanguageApi
import timber.log.Timber
import app.util.FileUtils
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AzureBlobCache(private val azureBlobStorage: LanguageApi, private val langManager: LanguageManager) {

    companion object {
        /**
         * The same GMT HTTP-date pattern both writes the request date and parses Last-Modified, so
         * the stored time round-trips through one format.
         */
        private val httpDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }
    }

    suspend fun fetchContent(): String? {

        // Logs the error, then serves the cached file and hands it to cacheLanguageJson as well.
        fun fallback(e: Exception): String? {
            Timber.e(e)
            return langManager.readCachedLanguageFile().also { langManager.cacheLanguageJson(it) }
        }

        val httpResult = try {
            val language = langManager.getLanguage()
            val file = langManager.getLanguageFile()

            // Date of the cached file, so the server can answer 304 when nothing changed
            val ifModifiedSinceDate =
                if (file.exists())
                    httpDateFormat.format(Date(file.lastModified())).replace("+00:00","")
                else
                    null

            azureBlobStorage.fetchLanguageFile("v1", language, ifModifiedSinceDate)
        } catch (e: IOException) {
            return fallback(e)
        }

        val response = httpResult.raw()

        return if (response.code == 200) {
            val body = httpResult.body()

            if (body == null) {
                Timber.w("Empty response for HTTP code 200, falling back to cache")
                langManager.readCachedLanguageFile().also { langManager.cacheLanguageJson(it) }
            } else {

                val dateHeader = try {
                    response.headers["Last-Modified"]?.let { httpDateFormat.parse(it) }
                } catch (e: ParseException) {

                    return fallback(e)
                }

                val file = langManager.getLanguageFile()

                FileUtils.write(file, body)

                // The file is only re-stamped when the header was present and parsed; a false
                // return from setLastModified is only logged.
                if (dateHeader?.let { file.setLastModified(it.time) } == false) Timber.d("Couldn't set file's last modified date")

                Timber.i("Content saved")

                body.also { langManager.cacheLanguageJson(it) }
            }
        } else {

            // A 304 means the cached file is still current; any other non-200 code is logged and
            // also served from cache.
            if (response.code != 304) Timber.i("Unexpected HTTP code: ${response.code}")
            else Timber.i("Content loaded from cache")

            langManager.readCachedLanguageFile().also { langManager.cacheLanguageJson(it) }
        }
    }
}
