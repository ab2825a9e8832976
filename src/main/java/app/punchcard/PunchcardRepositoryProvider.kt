/*
 * A Dagger factory whose constructor choice fixes kind for its lifetime. Each get() call reads the
 * stored providers anew and builds a new result. The two constructors fill provider and source
 * differently, so source holds a Provider only for kind 0.
 */
package app.punchcard

import app.data.AppPreferences
import app.di2.ApiModule
import app.network.api.CustomerCareApi
import app.remote.LoyaltyInteractor
import retrofit2.Retrofit

// Kind 0 builds the punchcard repository, kind 1 creates the CustomerCareApi from Retrofit.
class PunchcardRepositoryProvider : dagger.internal.Factory<Any> {
    val kind: Int
    val provider: javax.inject.Provider<*>
    val source: Any

    constructor(loyaltyInteractorProvider: javax.inject.Provider<*>, persistentDataSourceProvider: javax.inject.Provider<*>) {
        kind = 0
        provider = loyaltyInteractorProvider
        source = persistentDataSourceProvider
    }

    override fun get(): Any {
        when (kind) {
            0 -> {
                val loyaltyInteractor = provider.get() as LoyaltyInteractor
                // This cast relies on the kind-0 constructor having stored the persistent data
                // source provider in source.
                val persistentDataSource = (source as javax.inject.Provider<*>).get() as AppPreferences
                return PunchcardRepository(loyaltyInteractor, persistentDataSource)
            }
            else -> {
                val retrofit = provider.get() as Retrofit
                // For kind 1, Retrofit's create is called again on every get().
                val api: CustomerCareApi = retrofit.create(CustomerCareApi::class.java)
                return api
            }
        }
    }

    /**
     * The roles of the fields are reversed here: source holds the module and provider holds the
     * Retrofit provider.
     */
    constructor(module: ApiModule, retrofitProvider: javax.inject.Provider<*>) {
        kind = 1
        source = module
        provider = retrofitProvider
    }
}
