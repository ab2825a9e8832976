/*
 * View state for a refresh in progress, carrying the previous offers or null.
 */
package app.promotions

import hu.jalbenex.core.domain.model.TelleTixPagerData

data class SwipeRefreshLoading(
    val telleTixPagerData : TelleTixPagerData?
) : PromotionsViewState()
