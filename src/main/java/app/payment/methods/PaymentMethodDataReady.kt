/*
 * A payment state carrying the fetched payment methods response together with the amount to pay.
 */
package app.payment.methods

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

data class PaymentMethodDataReady(val paymentMethods: PaymentMethodsApiResponse, val amount: Amount) : PaymentState()
