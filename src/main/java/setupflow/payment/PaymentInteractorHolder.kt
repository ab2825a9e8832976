package setupflow.payment

import app.remote.PaymentInteractor
import app.remote.ServiceResult
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest

@Suppress("UNCHECKED_CAST")
class PaymentInteractorHolder(
    val paymentInteractor: PaymentInteractor,
) {

    // The customer's stored payment methods.
    suspend fun getPaymentMethods(request: PaymentMethodsRequest): ServiceResult<PaymentMethodsApiResponse> =
        PaymentMethodsLambda(this, request).invoke() as ServiceResult<PaymentMethodsApiResponse>

    // Name, e-mail and saved billing addresses of the customer.
    suspend fun loadPaymentInfo(): ServiceResult<BillingAddressResponse> =
        LoadPaymentInfoLambda(this).invoke() as ServiceResult<BillingAddressResponse>

    // Whether the customer has set a payment PIN, asked of the server each time.
    suspend fun getPaymentSettings(): ServiceResult<HasPinResponse> =
        PaymentSettingsLambda(this).invoke() as ServiceResult<HasPinResponse>
}
