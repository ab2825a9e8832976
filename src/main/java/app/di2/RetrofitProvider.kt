/*
 * Builds its own Retrofit on the injected OkHttpClient, with the base URL taken from the url
 * string resource, and returns a LanguageApi created from it.
 */
package app.di2

import android.content.Context
import app.language.LanguageApi
import hu.jalbenex.core.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitProvider(
    private val module: ApiModule,
    private val okHttpClientProvider: javax.inject.Provider<OkHttpClient>,
    private val contextProvider: javax.inject.Provider<Context>
) : dagger.internal.Factory<LanguageApi> {

    override fun get(): LanguageApi {
        val okHttpClient = okHttpClientProvider.get()
        val context = contextProvider.get()
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)
        // Retrofit's baseUrl throws if the resource is not a valid HTTP URL or if its path does
        // not end in a slash.
        builder.baseUrl(context.getString(R.string.url))
        // Only the scalars converter is registered, so LanguageApi bodies can only be plain
        // strings or primitives.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        return builder.build().create(LanguageApi::class.java)
    }
}
