/*
 * A factory that, on every get(), fetches a Retrofit instance from its provider and has Retrofit
 * generate a CorePaymentApi implementation from it.
 */
package app.di2

import app.network.api.CorePaymentApi
import retrofit2.Retrofit

class CorePaymentApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<CorePaymentApi> {

    override fun get(): CorePaymentApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(CorePaymentApi::class.java)
    }
}
