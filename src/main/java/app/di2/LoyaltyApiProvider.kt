/*
 * A factory for LoyaltyApi: the Retrofit provider passed to the constructor is copied into a
 * private field, and each get() uses it to create the interface.
 */
package app.di2

import hu.jalbenex.core.data.network.api.LoyaltyApi
import retrofit2.Retrofit

class LoyaltyApiProvider(
    private val module: ApiModule,
    retrofitProvider: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<LoyaltyApi> {

    private val retrofitProvider: javax.inject.Provider<Retrofit> = retrofitProvider

    override fun get(): LoyaltyApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(LoyaltyApi::class.java)
    }
}
