/*
 * Sets the screen to loading, builds a payment methods request from the amount, the currency and
 * the language manager's locale and country, then fetches the methods. On success, the stored
 * methods go through sortByDefaultCard if the customer has a default card id, and the response
 * becomes PaymentMethodDataReady with the same amount. Any other result posts PaymentMethodsFailed
 * and leaves the loading state set.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import app.ext.getLanguageManager
import app.ext.sortByDefaultCard
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import app.payment.methods.PaymentMethodsFetcher
import app.payment.methods.PaymentState
import app.remote.ServiceResult

internal suspend fun PurchaseFlowConfirmationViewModel.fetchPaymentMethods(amountValue: Long, currency: String) {
    setState(PaymentState.Loading)
    val amount = Amount()
    amount.currency = currency
    amount.value = amountValue
    val paymentMethodsRequest = PaymentMethodsRequest(
        amount = amount,
        shopperLocale = this.context.getLanguageManager().getLocaleTag(),
        countryCode = this.context.getLanguageManager().getCountryCode()
    )
    when (val result = PaymentMethodsFetcher(presenter, paymentMethodsRequest).fetch()) {
        is ServiceResult.Success<PaymentMethodsApiResponse> -> {
            val data = result.body
            val customer = persistentDataSource.customer
            // Skipped when there is no customer, no default card id or no stored methods.
            customer?.defaultPaymentCardId?.let { defaultPaymentCardId ->
                data.storedPaymentMethods =
                    data.storedPaymentMethods?.let { sortByDefaultCard(defaultPaymentCardId, it) }
            }

            setState(PaymentState.PaymentMethodDataReady(data, amount))
        }

        else -> {
            postQueuedEvent(PurchaseFlowConfirmationViewModel.PaymentMethodsFailed)
        }
    }
}
