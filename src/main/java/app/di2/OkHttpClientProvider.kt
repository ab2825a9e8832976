/*
 * Assembles the app's OkHttpClient. get() resolves the application, the preferences and the
 * language manager, and builds an auth-header interceptor from all three. It then adds an
 * upgrade-required interceptor, sets 60-second timeouts and turns off redirects.
 */
package app.di2

import app.data.AppPreferences
import app.core.CoreApplication
import app.di.LanguageManager
import app.network2.AuthHeaderInterceptor
import app.network2.UpgradeRequiredInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class OkHttpClientProvider(
    private val module: ApiModule,
    private val coreApplicationProvider: javax.inject.Provider<CoreApplication>,
    private val persistentDataSourceProvider: javax.inject.Provider<AppPreferences>,
    languageManagerProvider: javax.inject.Provider<LanguageManager>
) : dagger.internal.Factory<OkHttpClient> {

    private val languageManagerProvider: javax.inject.Provider<LanguageManager> = languageManagerProvider

    override fun get(): OkHttpClient {
        val coreApplication = coreApplicationProvider.get()
        val persistentDataSource = persistentDataSourceProvider.get()
        val languageManager = languageManagerProvider.get()
        val builder = OkHttpClient.Builder()
        val authHeaderInterceptor = AuthHeaderInterceptor(coreApplication, persistentDataSource, languageManager)
        // Application interceptors run in the order they are added, so each request passes through
        // the auth-header interceptor before UpgradeRequiredInterceptor.
        builder.addInterceptor(authHeaderInterceptor)
        builder.addInterceptor(UpgradeRequiredInterceptor(coreApplication))
        val unit = TimeUnit.SECONDS
        // The call timeout limits the whole call, so 60 s caps connect, write and read together,
        // not only each of them separately.
        builder.callTimeout(60L, unit)
        builder.connectTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        // With both settings false, 3xx responses go back to the caller as they are instead of
        // being followed, and this includes HTTP-to-HTTPS redirects.
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        return builder.build()
    }
}
