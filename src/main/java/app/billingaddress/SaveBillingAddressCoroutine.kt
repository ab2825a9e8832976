/*
 * Saves a billing address and turns the result into a billing state. The state is set to loading
 * first, and the update runs on the IO dispatcher. On success the controller posts a billing type
 * event and moves to saved with the response. Any other result queues an error event and moves to
 * failed.
 */
package app.billingaddress

import app.billing.address.updateAddressAction
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.domain.model.BillingAddressData
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

internal suspend fun BillingAddressController.saveBillingAddressCoroutine(billingAddress: BillingAddressData) {
  setState(BillingLoading)
  val result = withContext(IoDispatcher) {
    updateAddressAction(billingAddressPresenter, billingAddress)
  }

  if (result is ServiceResult.Success) {
    val response = result.body as BillingAddressResponse

    // A null business flag counts as a non-business address, so the posted billing type event gets
    // false.
    val businessBillingAddress: Boolean = billingAddress.isBusinessBillingAddress ?: false

    postBillingTypeEvent(businessBillingAddress)
    setState(BillingAddressSaved(response))
  } else {
    postQueuedEvent(BillingAddressController.ErrorEvent)
    setState(BillingAddressFailed)
  }
}
