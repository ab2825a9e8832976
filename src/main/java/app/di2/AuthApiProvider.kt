/*
 * Builds an AuthApi on each get() by taking a Retrofit instance from the injected provider and
 * having Retrofit create the interface implementation.
 */
package app.di2

import app.network.api.AuthApi
import retrofit2.Retrofit

class AuthApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<AuthApi> {

    override fun get(): AuthApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(AuthApi::class.java)
    }
}
