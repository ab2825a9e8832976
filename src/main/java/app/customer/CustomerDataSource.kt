package app.customer

import app.remote.CustomerInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

/** Where the customer's data comes from when it is not held offline: the customer service. */
class CustomerDataSource(val customerInteractor: CustomerInteractor) {

    suspend fun getCustomer(forceRemote: Boolean = false): ServiceResult<CustomerResponse> =
        customerInteractor.getCustomer(forceRemote)
}
