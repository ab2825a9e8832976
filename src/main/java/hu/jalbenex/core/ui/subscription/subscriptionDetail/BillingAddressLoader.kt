/*
 * Loads the billing address on the IO dispatcher while the view model is in the loading state,
 * then reports the outcome as an event. A non-empty address list is filled with the stored
 * customer's personal data before it is emitted. An empty list or any non-success result emits
 * Loading instead.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail

import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult
import app.subscription.clicks.PaymentFetchCoroutine
import app.subscription.clicks.SubscriptionDetailIdle
import app.subscription.clicks.SubscriptionLoading

suspend fun SubscriptionDetailViewModel.BillingAddressLoader() {
    setState(SubscriptionLoading)
    when (val result: ServiceResult<*> = withContext(IoDispatcher) {
        PaymentFetchCoroutine(presenter)()
    }) {
        is ServiceResult.Success<*> -> {
            val response : BillingAddressResponse = (result.body as BillingAddressResponse)
            if(response.billingAddressList.isNotEmpty()) {
                // BillingAddress: fill in personal data
                response.updatePersonalInformation(persistentDataSource.customer, context)
                emitEvent(SubscriptionDetailViewModel.BillingAddressDataReady(response.billingAddressList))
            } else
                emitEvent(SubscriptionDetailViewModel.Loading)
        }
        else -> emitEvent(SubscriptionDetailViewModel.Loading)
    }
    // Reached after either branch, so the idle state replaces the loading state whether or not
    // addresses arrived.
    setState(SubscriptionDetailIdle)
}
