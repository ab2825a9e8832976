/*
 * Adds app identity, auth token, language, device and tracing headers to OkHttp requests bound for
 * the REST base URL, and passes every other request through untouched. A request qualifies when
 * the configured base string appears anywhere in its full URL, compared case-sensitively.
 */
package app.network2

import hu.jalbenex.core.R
import android.content.Context
import android.os.Build
import app.core.CoreApplication
import app.data.AppPreferences
import app.di.LanguageManager
import app.headers.RequestHeaderHelper
import okhttp3.Interceptor
import java.util.UUID
import okhttp3.Response

/**
 * Adds the app, auth and device headers to requests aimed at the REST base URL.
 */
class AuthHeaderInterceptor(
    application: CoreApplication,
    val tokenProvider: AppPreferences,
    val languageProvider: LanguageManager
) : Interceptor {

    val context: Context = application

    /**
     * Built once per interceptor on first use, in the form "Android <release>; <manufacturer>
     * <model>".
     */
    val clientDescription: String by lazy {
        "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.toString().contains(context.getString(R.string.REST_TIS_BASE_URL_STRING), ignoreCase = false)) {
            return chain.proceed(request)
        }

        // addHeader appends rather than replaces, so a header already on the request is sent
        // twice. Authorization is an empty string when no token is stored, and every request gets
        // a new correlation ID.
        val builder = request.newBuilder()
            .addHeader("appId", context.getString(R.string.APP_KEY_VALUE_STRING))
            .addHeader("platform", "android")
            .addHeader("version", context.resources.getInteger(R.integer.VERSION_CODE).toString())
            .addHeader("Authorization", tokenProvider.tokenResponseOrNull?.accessToken ?: "")
            .addHeader("language", languageProvider.getCountryCode())
            .addHeader("X-Correlation-ID", UUID.randomUUID().toString())
            .addHeader("X-Device-ID", tokenProvider.secureStorage.getDeviceId())
            .addHeader("X-Client-Desc", clientDescription)
            .addHeader("X-Version", context.getString(R.string.VERSION_NAME))

        // The test client header is sent only on test builds, and only when an ID is stored.
        if (context.resources.getBoolean(R.bool.TEST_BUILD)) {
            tokenProvider.testClientID?.let { builder.addHeader("X-Test-Client-ID", it) }
        }

        RequestHeaderHelper.addDefaultHeaders(builder)
        return chain.proceed(builder.build())
    }
}
