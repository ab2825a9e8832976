/*
 * Suspend lambda with PaymentInteractors as receiver that saves a billing address via
 * putBillingAddress and returns its ServiceResult.
 */
package app.payment.factories

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse

val BillingAddressSaveLambda: suspend PaymentInteractors.(data: BillingAddressData) -> ServiceResult<BillingAddressResponse> = {
    this.paymentInteractor.putBillingAddress(it)
}
