/*
 * An internal factory for ElreLorApi: each get() takes Retrofit from its provider and creates the
 * interface implementation with it.
 */
package app.di2

import app.network.api.ElreLorApi
import retrofit2.Retrofit

internal class ElreLorApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<ElreLorApi> {

    override fun get(): ElreLorApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(ElreLorApi::class.java)
    }
}
