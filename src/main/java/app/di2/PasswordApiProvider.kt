/*
 * Creates a PasswordApi on every get() from whichever Retrofit instance the injected provider
 * returns.
 */
package app.di2

import app.network.api.PasswordApi
import retrofit2.Retrofit

class PasswordApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<PasswordApi> {

    override fun get(): PasswordApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(PasswordApi::class.java)
    }
}
