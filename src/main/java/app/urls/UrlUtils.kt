/*
 * Two URL checks built on Android's Uri.parse; a null input returns false in both.
 */
@file:JvmName("UrlUtils")

package app.urls

import android.net.Uri
import stringutils.StringUtils2

fun isValidUrl(url: String?): Boolean {
    if (url == null) {
        return false
    }

    val uri = Uri.parse(url)
    val scheme = uri.scheme   // e.g. "http"
    val host = uri.host

    // Scheme and host must both be present and non-blank, so a bare path with no scheme fails.
    return (scheme != null && !StringUtils2.isBlank(scheme) &&
            host != null && !StringUtils2.isBlank(host))
}

@Suppress("RedundantIf")
fun isHttpUrl(url: String?): Boolean {
    if (url == null) {
        return false
    }

    val uri = Uri.parse(url)
    val scheme = uri.scheme   // e.g. "http"

    // The comparison is case-sensitive, so a scheme written as "HTTP" returns false.
    val isHttps = "https" == scheme
    val isHttp = "http" == scheme

    return if (isHttps || isHttp) true else false
}
