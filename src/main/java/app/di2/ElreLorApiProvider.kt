package app.di2

import app.network.api.ElreLorApi
import retrofit2.Retrofit

class ElreLorApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: lh.a_2<Retrofit>
) : Rc.e_2<ElreLorApi> {

    override fun get(): ElreLorApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(ElreLorApi::class.java)
    }
}
