package app.di2

import android.content.Context
import app.network.external.ExternalApi
import hu.jalbenex.core.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitProvider(
    private val module: ApiModule,
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val contextProvider: javax.inject.Provider<Context>
) : dagger.internal.Factory<ExternalApi> {

    override fun get(): ExternalApi {
        val okHttpClient = okHttpClientProvider.get()
        val context = contextProvider.get()
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)
        builder.baseUrl(context.getString(R.string.url))
        builder.addConverterFactory(MoshiConverterFactory.create())
        return builder.build().create(ExternalApi::class.java)
    }
}
