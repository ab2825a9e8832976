package ui.telletix

import app.promotions.PromotionsListViewModel

// The retries of the partner offers list.

/** The empty list's button (the factory's navigateToCoupons): the promotions page opens the rewards tab's coupons (RetryEvent). */
internal fun PromotionsListViewModel.retryFromError() = emitEvent(PromotionsListViewModel.RetryEvent)

/** From the shimmer item, which already shows loading: loads the offers (the cache may answer). */
internal fun PromotionsListViewModel.retryFromShimmer() = loadOffers(forceRefresh = false, showLoading = false)
