/*
 * Ready state holding the loaded payment methods and billing address response. Either may be null,
 * and both default to null.
 */
package app.payment.factories

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse

data class PaymentDetailsDataReady(
    val paymentMethods: PaymentMethodsApiResponse? = null,
    val billingAddressResponse: BillingAddressResponse? = null
): PaymentAndBillingState()
