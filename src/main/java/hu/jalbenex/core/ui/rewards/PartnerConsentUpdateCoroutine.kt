/*
 * Shows the shimmer with the current pager data, then asks the customer repository to grant the
 * partner offers consent. The view model then emits a success event carrying the stored customer,
 * or a failure event.
 */
package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import app.rewards.ShimmerLoading
import app.remote.ServiceResult

// Grants the partner offers consent and reports the outcome as an event.
suspend operator fun RewardsViewModel.invoke() {
    setState(ShimmerLoading(pagerData))
    val patchCustomerConsentsRequest = PatchCustomerConsentsRequest(
        listOf(ConsentType.PARTNER_OFFERS_CONSENT.toConsent(true))
    )
    // Any result other than Success, including errors, emits the failure event.
    when (rewardsPresenter.customerRepository.patchCustomerConsents(patchCustomerConsentsRequest)) {
        is ServiceResult.Success -> {
            emitEvent(RewardsViewModel.GarnoDexConsentUpdateSuccessful(persistentDataSource.customer))
        }
        else -> {
            emitEvent(RewardsViewModel.ConsentUpdateFailedEvent)
        }
    }
}
