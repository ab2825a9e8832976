package ui.telletix

import app.promotions.PromotionsListViewModel

// The retries of the partner offers list.

/** After an error item: loads the offers from the server again, showing the loading state. */
internal fun PromotionsListViewModel.retryFromError() = loadOffers(forceRefresh = true, showLoading = true)

/** From the shimmer item, which already shows loading: loads the offers (the cache may answer). */
internal fun PromotionsListViewModel.retryFromShimmer() = loadOffers(forceRefresh = false, showLoading = false)
