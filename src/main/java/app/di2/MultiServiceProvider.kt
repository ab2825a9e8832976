/*
 * The choice of constructor fixes what the object produces, because each constructor sets type and
 * decides what provider and dependency hold. get() then casts these untyped fields back according
 * to type, so their contents must match the constructor that set them.
 */
package app.di2

import app.customer.CustomerDataSource
import app.customer.CustomerDataSourceProvider
import app.customer.CustomerOfflineDataHolder
import app.data.AppPreferences
import app.network.api.CommonApi
import retrofit2.Retrofit

// Serves two bindings: type 0 creates CommonApi, type 1 creates CustomerOfflineDataHolder.
class MultiServiceProvider : dagger.internal.Factory<Any> {

    private val type: Int
    private val provider: javax.inject.Provider<*>
    private val dependency: Any

    constructor(provider: javax.inject.Provider<*>, dataSourceProvider: CustomerDataSourceProvider) {
        type = 1
        this.provider = provider
        dependency = dataSourceProvider
    }

    /**
     * Any type other than 0 takes the else branch, where provider must yield AppPreferences and
     * dependency must be a Provider of CustomerDataSource. Otherwise the casts throw
     * ClassCastException.
     */
    override fun get(): Any = when (type) {
        0 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(CommonApi::class.java)
        }
        else -> {
            val persistentDataSource = provider.get() as AppPreferences
            val dataSource = (dependency as javax.inject.Provider<*>).get() as CustomerDataSource
            CustomerOfflineDataHolder(persistentDataSource, dataSource)
        }
    }

    /**
     * In this form dependency holds the ApiModule, which get() does not read, and provider must
     * return a Retrofit.
     */
    constructor(module: ApiModule, provider: javax.inject.Provider<*>) {
        type = 0
        dependency = module
        this.provider = provider
    }
}
