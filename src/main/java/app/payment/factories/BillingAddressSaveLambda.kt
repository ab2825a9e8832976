package app.payment.factories

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.BillingAddressData

val BillingAddressSaveLambda: suspend PaymentInteractors.(data: BillingAddressData) -> ServiceResult = {
    this.paymentInteractor.putBillingAddress(it)
}
