package app.di2

import app.customer.CustomerDataSource
import app.customer.CustomerDataSourceProvider
import app.customer.CustomerOfflineDataHolder
import app.data.PersistentDataSource
import app.network.api.CommonApi
import retrofit2.Retrofit

// Serves two bindings: type 0 creates CommonApi, type 1 creates CustomerOfflineDataHolder.
class MultiServiceProvider : Rc.e_2<Any> {

    private val type: Int
    private val provider: lh.a_2<*>
    private val dependency: Any

    constructor(provider: lh.a_2<*>, dataSourceProvider: CustomerDataSourceProvider) {
        type = 1
        this.provider = provider
        dependency = dataSourceProvider
    }

    override fun get(): Any = when (type) {
        0 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(CommonApi::class.java)
        }
        else -> {
            val persistentDataSource = provider.get() as PersistentDataSource
            val dataSource = (dependency as lh.a_2<*>).get() as CustomerDataSource
            CustomerOfflineDataHolder(persistentDataSource, dataSource)
        }
    }

    constructor(module: ApiModule, provider: lh.a_2<*>) {
        type = 0
        dependency = module
        this.provider = provider
    }
}
