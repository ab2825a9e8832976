package app.di2

import hu.jalbenex.core.data.network.api.LoyaltyApi
import retrofit2.Retrofit

class LoyaltyApiProvider(
    private val module: ApiModule,
    retrofitProvider: Rc.e_2<Retrofit>
) : Rc.e_2<LoyaltyApi> {

    private val retrofitProvider: lh.a_2<Retrofit> = retrofitProvider

    override fun get(): LoyaltyApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(LoyaltyApi::class.java)
    }
}
