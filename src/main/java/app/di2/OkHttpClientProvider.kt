package app.di2

import app.data.PersistentDataSource
import app.core.CoreApplication
import app.locale.LanguageManager
import app.network2.AuthHeaderInterceptor
import app.network2.UpgradeRequiredInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class OkHttpClientProvider(
    private val module: ApiModule,
    private val coreApplicationProvider: lh.a_2<CoreApplication>,
    private val persistentDataSourceProvider: lh.a_2<PersistentDataSource>,
    languageManagerProvider: Rc.e_2<LanguageManager>
) : Rc.e_2<OkHttpClient> {

    private val languageManagerProvider: lh.a_2<LanguageManager> = languageManagerProvider

    override fun get(): OkHttpClient {
        val coreApplication = coreApplicationProvider.get()
        val persistentDataSource = persistentDataSourceProvider.get()
        val languageManager = languageManagerProvider.get()
        val builder = OkHttpClient.Builder()
        val authHeaderInterceptor = AuthHeaderInterceptor(coreApplication, persistentDataSource, languageManager)
        val interceptors = builder.c
        interceptors.add(authHeaderInterceptor)
        interceptors.add(UpgradeRequiredInterceptor(coreApplication))
        val unit = TimeUnit.SECONDS
        builder.s = Th.d_2.b(60L, unit)
        builder.t = Th.d_2.b(60L, unit)
        builder.v = Th.d_2.b(60L, unit)
        builder.u = Th.d_2.b(60L, unit)
        builder.h = false
        builder.i = false
        return OkHttpClient(S6.b_2.a(builder))
    }
}
