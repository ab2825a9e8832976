package hu.jalbenex.core.ui.subscription.subscriptionDetail

import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult
import subscription.SubscriptionIdle
import subscription.SubscriptionLoading

suspend fun SubscriptionDetailViewModel.BillingAddressLoader() {
    setState(SubscriptionLoading)
    when (val result: ServiceResult = withContext(IoDispatcher) {
        presenter.getBillingAddresses()
    }) {
        is ServiceResult.Success<*> -> {
            val response : BillingAddressResponse = (result.body as BillingAddressResponse)
            if(response.billingAddressList.isNotEmpty()) {
                // BillingAddress: fill in personal data
                response.updatePersonalInformation(persistentDataSource.getPersonalInformation(), app)
                emitEvent(SubscriptionDetailViewModel.BillingAddressDataReady(response.billingAddressList))
            } else
                emitEvent(SubscriptionDetailViewModel.Loading)
        }
        else -> emitEvent(SubscriptionDetailViewModel.Loading)
    }
    setState(SubscriptionIdle)
}
