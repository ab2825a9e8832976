package app.di2

import app.network.api.CorePaymentApi
import retrofit2.Retrofit

class CorePaymentApiProvider(
    private val module: ApiModule,
    private val retrofitProvider: lh.a_2<Retrofit>
) : Rc.e_2<CorePaymentApi> {

    override fun get(): CorePaymentApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(CorePaymentApi::class.java)
    }
}
