package app.di2

import android.content.Context
import app.language.LanguageApi
import hu.jalbenex.core.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(
    private val module: ApiModule,
    private val okHttpClientProvider: lh.a_2<OkHttpClient>,
    private val contextProvider: lh.a_2<Context>
) : Rc.e_2<LanguageApi> {

    override fun get(): LanguageApi {
        val okHttpClient = okHttpClientProvider.get()
        val context = contextProvider.get()
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)
        builder.baseUrl(context.getString(R.string.url))
        builder.addConverterFactory(ki.k_2())
        return builder.build().create(LanguageApi::class.java)
    }
}
