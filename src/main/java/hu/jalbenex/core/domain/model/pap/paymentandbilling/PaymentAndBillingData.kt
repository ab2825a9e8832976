/*
 * Groups the customer, Adyen payment-methods and billing-address results in one value, each in its
 * own ServiceResult so every response keeps a separate outcome.
 */
package hu.jalbenex.core.domain.model.pap.paymentandbilling

import app.remote.ServiceResult
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse

data class PaymentAndBillingData(
    val customerResponse: ServiceResult<CustomerResponse>,
    val paymentMethodsApiResponse: ServiceResult<PaymentMethodsApiResponse>,
    val billingAddressResponse: ServiceResult<BillingAddressResponse>
) {
}
