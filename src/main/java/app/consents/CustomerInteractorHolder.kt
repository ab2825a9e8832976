package app.consents

import app.remote.CustomerInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.Consent
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest

class CustomerInteractorHolder(
    val customerInteractor: CustomerInteractor
) {
    // Sends the changed consents; the answer holds the customer as the server now stores it
    suspend fun patchConsents(consents: List<Consent>): ServiceResult<CustomerResponse> =
        customerInteractor.patchCustomerConsents(PatchCustomerConsentsRequest(consents = consents))
}
