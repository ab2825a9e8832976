/*
 * Fetches the customer through CustomerInteractor and maps the result into CustomerDataChangeItems
 * with CustomerDataChangeMapper, which reads persistentDataSource back through this repository.
 */
package app.main

import app.data.AppPreferences
import app.remote.AzureBlobCache
import app.remote.CustomerInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.CustomerDataChangeItems

class CustomerDataChangeRepository(
    val azureBlobStorageInteractor: AzureBlobCache,
    val customerInteractor: CustomerInteractor,
    val persistentDataSource: AppPreferences
) {
    /**
     * Passes this instance so the mapper reads persistentDataSource when mapping, not when it is
     * built.
     */
    suspend fun fetchChangeItems(): ServiceResult<CustomerDataChangeItems> =
        customerInteractor.getCustomer(true).map(
            CustomerDataChangeMapper(this)
        )

}
