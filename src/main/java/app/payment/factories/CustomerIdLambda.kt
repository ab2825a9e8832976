/*
 * Suspend lambda on PaymentInteractors that passes its string argument to
 * patchDefaultPaymentCardId and returns the ServiceResult.
 */
package app.payment.factories

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

val CustomerIdLambda: suspend PaymentInteractors.(customerId: String) -> ServiceResult<CustomerResponse> = { customerId ->
    this.customerInteractor.patchDefaultPaymentCardId(customerId)
}
