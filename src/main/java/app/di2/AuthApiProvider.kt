package app.di2

import app.network.api.AuthApi
import retrofit2.Retrofit

class AuthApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: lh.a_2<Retrofit>
) : Rc.e_2<AuthApi> {

    override fun get(): AuthApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(AuthApi::class.java)
    }
}
