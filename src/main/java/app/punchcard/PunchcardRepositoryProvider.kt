package app.punchcard

import app.data.AppPreferences
import app.di2.ApiModule
import app.network.api.CustomerCareApi
import app.remote.LoyaltyInteractor
import retrofit2.Retrofit

// Kind 0 builds the punchcard repository, kind 1 creates the CustomerCareApi from Retrofit.
class PunchcardRepositoryProvider : Rc.e_2<Any> {
    val kind: Int
    val provider: lh.a_2<*>
    val source: Any

    constructor(loyaltyInteractorProvider: lh.a_2<*>, persistentDataSourceProvider: lh.a_2<*>) {
        kind = 0
        provider = loyaltyInteractorProvider
        source = persistentDataSourceProvider
    }

    override fun get(): Any {
        when (kind) {
            0 -> {
                val loyaltyInteractor = provider.get() as LoyaltyInteractor
                val persistentDataSource = (source as lh.a_2<*>).get() as AppPreferences
                return PunchcardRepository(loyaltyInteractor, persistentDataSource)
            }
            else -> {
                val retrofit = provider.get() as Retrofit
                val api: CustomerCareApi = retrofit.create(CustomerCareApi::class.java)
                return api
            }
        }
    }

    constructor(module: ApiModule, retrofitProvider: lh.a_2<*>) {
        kind = 1
        source = module
        provider = retrofitProvider
    }
}
