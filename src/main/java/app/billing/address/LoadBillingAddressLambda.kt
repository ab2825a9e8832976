/*
 * Sets LoadingViewState, then sends the given address data through UpdateAddressAction on
 * IoDispatcher. On success it posts the billing type, counting a null business flag as false, and
 * then sets BillingAddressSaved with the response body. Any failure emits ErrorEffect.
 */
package app.billing.address

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.BillingAddressData
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun BillingAddressPresenter2.loadBillingAddress(billingAddressData: BillingAddressData) {
    setState(LoadingViewState)
    when (val result = withContext(IoDispatcher) {
        UpdateAddressAction(billingAddressRepository, billingAddressData)()
    }) {
        is ServiceResult.Success -> {
            postBillingTypeEvent(billingAddressData.isBusinessBillingAddress ?: false)
            setState(BillingAddressSaved(result.body))
        }

        else -> emitEvent(BillingAddressPresenter2.ErrorEffect)
    }
}
