package setupflow.payment

import app.remote.PaymentInteractor
import app.remote.ServiceResult
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest

class PaymentInteractorHolder(
    val paymentInteractor: PaymentInteractor,
) {

    // The customer's stored payment methods.
    suspend fun getPaymentMethods(request: PaymentMethodsRequest): ServiceResult<PaymentMethodsApiResponse> =
        paymentInteractor.getPaymentMethods(request)

    // Name, e-mail and saved billing addresses of the customer.
    suspend fun loadPaymentInfo(): ServiceResult<BillingAddressResponse> =
        paymentInteractor.getBillingAddressList()

    // Whether the customer has set a payment PIN.
    suspend fun getPaymentSettings(): ServiceResult<HasPinResponse> =
        paymentInteractor.getHasPin(false, null)
}
