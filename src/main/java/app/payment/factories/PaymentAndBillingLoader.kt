/*
 * Fetches the customer, payment methods and billing addresses at the same time, each on
 * IoDispatcher, and joins them into one PaymentAndBillingData.
 */
package app.payment.factories

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.domain.model.pap.paymentandbilling.PaymentAndBillingData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class PaymentAndBillingLoader(
    private val interactors: PaymentInteractors,
    private val request: PaymentMethodsRequest
) {
    /**
     * coroutineScope ties the three requests to this call: if one throws, the others are cancelled
     * and load rethrows the error.
     */
    suspend fun load() : PaymentAndBillingData = coroutineScope {
        val customer = async {
            withContext(IoDispatcher) {
                interactors.customerInteractor.getCustomer(false)
            }
        }
        val paymentRequest = async {
            withContext(IoDispatcher) {
                interactors.paymentInteractor.getPaymentMethods(request)
            }
        }

        val billing = async {
            withContext(IoDispatcher) {
                interactors.paymentInteractor.getBillingAddressList()
            }
        }
        // Awaiting only after all three are started keeps them concurrent, so the result waits for
        // the slowest one.
        PaymentAndBillingData(customer.await(), paymentRequest.await(), billing.await())
    }
}
