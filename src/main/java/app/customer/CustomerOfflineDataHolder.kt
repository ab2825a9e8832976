package app.customer

import app.data.AppPreferences
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

/**
 * The customer's data as last stored on the device, refreshed from [dataSource]: a successful fetch is stored
 * offline, a failed one leaves the stored data as it was.
 */
class CustomerOfflineDataHolder(
    val persistentDataSource: AppPreferences,
    val dataSource: CustomerDataSource
) {
    val customerData: CustomerResponse?
        get() = persistentDataSource.customerData

    suspend fun refresh(): CustomerResponse? {
        val result = dataSource.getCustomer(forceRemote = true)
        if (result is ServiceResult.Success) {
            persistentDataSource.customerData = result.body
        }
        return persistentDataSource.customerData
    }
}
