/*
 * Builds a GET URL from the client's base URL and a path, adds optional search filter tags and
 * parameters and a fixed page and size, then fetches it over HttpURLConnection with the client's
 * timeouts and returns the body text. Each fetch opens its own connection and disconnects it in
 * the finally block, whether the request succeeds or fails. Status codes of 400 and up become
 * IOExceptions, an unknown host becomes NoInternetConnectionException, and other I/O failures
 * propagate unchanged.
 */
package com.calbedex.android_sdk.network.http

import com.calbedex.android_sdk.repository.exceptions.NoInternetConnectionException
import app.filter2.SearchFilter
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.net.UnknownHostException
import java.net.HttpURLConnection

internal class ApiClient {
    var baseUrl: String
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection expects, so the default of 10000 is
     * ten seconds.
     */
    var readTimeout: Int
    var connectTimeout: Int

    init {
        this.baseUrl = ""
        this.readTimeout = 10000
        this.connectTimeout = 10000
    }

    // GETs the path (relative to the base URL) and returns the body.
    fun get(path: String): String = fetch(this, path)

    companion object {


        @JvmStatic
        fun fetch(client: ApiClient, path: String,searchFilter: SearchFilter? = null): String {
            var connection: HttpURLConnection? = null
            var baseUrl: String
            val response = StringBuffer()
            try {
                baseUrl=StringBuilder().apply {
                    append(client.baseUrl)
                    append(path)
                }.toString()

                // A null filter or null tags give null here, and empty tag values give an empty
                // string; appendQuery leaves the URL unchanged in both cases, so only non-empty
                // tags reach it.
                var tagsStr = if (searchFilter?.tags?.values?.isEmpty() == true) {
                    ""
                }else{
                    searchFilter?.tags?.formatTag()
                }
                baseUrl = appendQuery(baseUrl, tagsStr)


                tagsStr = if (searchFilter?.exceptTags?.values?.isEmpty() == true) {
                    ""
                }else{
                    searchFilter?.exceptTags?.formatTag()
                }
                baseUrl = appendQuery(baseUrl,tagsStr)

                val queryParams = mutableMapOf<String, String>()
                queryParams.apply {
                    this["page"] = "1"
                    this["size"] = "50"
                }

                searchFilter?.let {
                    baseUrl = appendParams(baseUrl, searchFilter.toParamMap())
                }

                baseUrl = appendParams(baseUrl, queryParams)
                val url = URL(baseUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.readTimeout = client.readTimeout
                connection.connectTimeout = client.connectTimeout
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "*/*")
                connection.setRequestProperty("Content-Type", "application/json")
                // Monitoring hooks wrap each call made on the connection
                InstrumentationCallbacks.requestAboutToBeSent(connection)
                // Reading responseCode is what sends the request; an IOException there is reported
                // to the monitoring hooks and rethrown unchanged.
                val responseCode = try {
                    val code = connection.responseCode
                    InstrumentationCallbacks.requestHarvestable(connection)
                    code
                } catch (error: IOException) {
                    InstrumentationCallbacks.networkError(connection, error)
                    throw error
                }
                InstrumentationCallbacks.requestAboutToBeSent(connection)
                try {
                    // The message text is discarded; the read only runs under the same hooks as
                    // the code read.
                    connection.responseMessage
                    InstrumentationCallbacks.requestHarvestable(connection)
                } catch (error: IOException) {
                    InstrumentationCallbacks.networkError(connection, error)
                    throw error
                }
                // Codes below 400 fall through to reading the body.
                if (responseCode in 400..499) {
                    throw IOException("Invalid request")
                } else if (responseCode >= 500) {
                    throw IOException("Server error")
                }

                val reader =
                    BufferedReader(InputStreamReader(connection.inputStream))
                // readLine strips line terminators, so lines are joined with no separator: a body
                // of "{", "\"a\":1" and "}" on three lines comes back as {"a":1}.
                do {
                    val line: String? = reader.readLine()
                    if (line != null) {
                        response.append(line)
                    }
                } while (line != null)

                reader.close()
            } catch (error: UnknownHostException) {
                // UnknownHostException is itself an IOException, so even when rethrown from the
                // hook blocks it lands here and is wrapped.
                throw NoInternetConnectionException(error)
            } finally {
                connection?.disconnect()
            }

            return response.toString()
        }

        @JvmStatic
        fun appendQuery(baseUrl: String, queryString: String?): String {
            // A null or empty query string leaves the URL as is; otherwise "&" is used if a "?"
            // already appears in the URL and "?" if not, e.g. "u" plus "t=1" gives "u?t=1".
            return if (!queryString.isNullOrEmpty()) {
                val separator = if (baseUrl.contains("?")) "&" else "?"
                "${baseUrl}${separator}${queryString}"
            } else {
                baseUrl
            }
        }

        @JvmStatic
        fun appendParams(baseUrl: String, queryParams: Map<String, String>?): String {
            var url = baseUrl

            if (queryParams.orEmpty().isNotEmpty()) {
                // Keys and values are joined as given, with no URL encoding; a null or empty map
                // returns the URL untouched.
                val queryString = queryParams.orEmpty().entries.joinToString("&") { "${it.key}=${it.value}" }
                url = if (baseUrl.contains("?")) {
                    "$baseUrl&$queryString"
                } else {
                    "$baseUrl?$queryString"
                }
            }

            return url
        }
    }

}
