package app.punchcard

import app.data.AppPreferences
import app.di2.ApiModule
import app.network.api.FuelingPaymentApi
import hu.jalbenex.core.ui.challenges.punchcard.PunchcardViewModel
import retrofit2.Retrofit

// Kind 0 builds the punchcard view model, kind 1 creates the FuelingPaymentApi from Retrofit.
class PunchcardViewModelProvider : Rc.e_2<Any> {
    val kind: Int
    val provider: lh.a_2<*>
    val source: Any

    constructor(punchcardRepositoryProvider: PunchcardRepositoryProvider, persistentDataSourceProvider: lh.a_2<*>) {
        kind = 0
        provider = punchcardRepositoryProvider
        source = persistentDataSourceProvider
    }

    override fun get(): Any {
        when (kind) {
            0 -> {
                val punchcardRepository = provider.get() as PunchcardRepository
                val persistentDataSource = (source as lh.a_2<*>).get() as AppPreferences
                return PunchcardViewModel(punchcardRepository, persistentDataSource)
            }
            else -> {
                val retrofit = provider.get() as Retrofit
                val api: FuelingPaymentApi = retrofit.create(FuelingPaymentApi::class.java)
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
