/*
 * A Dagger factory where the constructor chosen sets kind, and each get() call builds a new result
 * from the stored providers. For kind 0, provider is a PunchcardRepositoryProvider, so each view
 * model receives a newly built repository. The persistent data source goes both into that
 * repository and, through source, straight into the view model.
 */
package app.punchcard

import app.data.AppPreferences
import app.di2.ApiModule
import app.network.api.FuelingPaymentApi
import hu.jalbenex.core.ui.challenges.punchcard.PunchcardViewModel
import retrofit2.Retrofit

// Kind 0 builds the punchcard view model, kind 1 creates the FuelingPaymentApi from Retrofit.
class PunchcardViewModelProvider : dagger.internal.Factory<Any> {
    val kind: Int
    val provider: javax.inject.Provider<*>
    val source: Any

    constructor(punchcardRepositoryProvider: PunchcardRepositoryProvider, persistentDataSourceProvider: javax.inject.Provider<*>) {
        kind = 0
        provider = punchcardRepositoryProvider
        source = persistentDataSourceProvider
    }

    override fun get(): Any {
        when (kind) {
            0 -> {
                // This cast holds only when that provider was built with its kind-0 constructor.
                // Its kind-1 get returns a CustomerCareApi, and this cast would then throw
                // ClassCastException.
                val punchcardRepository = provider.get() as PunchcardRepository
                val persistentDataSource = (source as javax.inject.Provider<*>).get() as AppPreferences
                return PunchcardViewModel(punchcardRepository, persistentDataSource)
            }
            else -> {
                val retrofit = provider.get() as Retrofit
                val api: FuelingPaymentApi = retrofit.create(FuelingPaymentApi::class.java)
                return api
            }
        }
    }

    /**
     * The roles of the fields are reversed here: provider holds the Retrofit provider and source
     * holds the module.
     */
    constructor(module: ApiModule, retrofitProvider: javax.inject.Provider<*>) {
        kind = 1
        source = module
        provider = retrofitProvider
    }
}
