package Rg

import app.remote.CustomerInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.CustomerStatus

class UnverifiedPresenter(val customerInteractor: CustomerInteractor) {

    // Reloads the customer from the server: verified once its status is no longer Not_Verified
    suspend fun checkVerification(): ServiceResult<Boolean> =
        customerInteractor.getCustomer(forceRemote = true).map { customer ->
            customer.status != null && customer.status != CustomerStatus.Not_Verified
        }
}
