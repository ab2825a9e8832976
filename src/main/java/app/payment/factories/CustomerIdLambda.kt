package app.payment.factories

import app.remote.ServiceResult

val CustomerIdLambda: suspend PaymentInteractors.(customerId: String) -> ServiceResult = { customerId ->
    this.customerInteractor.patchDefaultPaymentCardId(customerId)
}
