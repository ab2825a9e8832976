package ui.telletix

import androidx.lifecycle.viewModelScope
import app.promotions.PromotionsListViewModel
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import kotlinx.coroutines.launch

// What the partner offers list's buttons run, under the names the first commit's ErrorRetryAction and ShimmerRetryAction call.

/** The empty list's button (the factory's navigateToCoupons): the promotions page opens the rewards tab's coupons (RetryEvent). */
internal fun PromotionsListViewModel.retryFromError() = emitEvent(PromotionsListViewModel.RetryEvent)

/** The terms' accept button (the factory's saveConsent): saves the partner offers consent on the server, then loads the offers. */
internal fun PromotionsListViewModel.retryFromShimmer() = viewModelScope.launch {
    promotionsListPresenter.customerInteractor.patchCustomerConsents(
        PatchCustomerConsentsRequest(consents = listOf(ConsentType.PARTNER_OFFERS_CONSENT.toConsent(true)))
    )
    loadOffers(forceRefresh = true, showLoading = true)
}
