package app.network2

import hu.jalbenex.core.R
import android.content.Context
import android.os.Build
import app.core.CoreApplication
import app.data.AppPreferences
import app.di.LanguageManager
import app.headers.RequestHeaderHelper
import app.http.Interceptor
import app.httpchain.InterceptorChain
import app.text.StringUtils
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

    val clientDescription: String by lazy {
        "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"
    }

    override fun intercept(chain: InterceptorChain): Response {
        val request = chain.request
        if (!StringUtils.contains(request.url.i, context.getString(R.string.REST_TIS_BASE_URL_STRING), false)) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()
            .a("appId", context.getString(R.string.APP_KEY_VALUE_STRING))
            .a("platform", "android")
            .a("version", context.resources.getInteger(R.integer.VERSION_CODE).toString())
            .a("Authorization", tokenProvider.getTokenResponse()?.accessToken ?: "")
            .a("language", languageProvider.getCountryCode())
            .a("X-Correlation-ID", UUID.randomUUID().toString())
            .a("X-Device-ID", tokenProvider.secureStorage.getDeviceId())
            .a("X-Client-Desc", clientDescription)
            .a("X-Version", context.getString(R.string.VERSION_NAME))

        if (context.resources.getBoolean(R.bool.TEST_BUILD)) {
            tokenProvider.testClientId?.let { builder.a("X-Test-Client-ID", it) }
        }

        RequestHeaderHelper.addDefaultHeaders(builder)
        return chain.proceed(builder.build())
    }
}
