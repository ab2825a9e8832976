package app.di2

import app.network.api.PasswordApi
import retrofit2.Retrofit

class PasswordApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: lh.a_2<Retrofit>
) : Rc.e_2<PasswordApi> {

    override fun get(): PasswordApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(PasswordApi::class.java)
    }
}
