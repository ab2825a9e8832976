/*
 * Groups the loyalty dashboard sections; every one is nullable, so a missing section is just null,
 * and updateInternetAvailable reaches only coupons and prefilters.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.DashboardDecoration
import hu.jalbenex.core.domain.model.TierometerData

data class LoyaltyData(
    val tierometerData: TierometerData?,
    val couponData: CouponData?,
    val prefilterData: PrefilterData?,
    val stickerData: StickerData?,
    val dashboardDecoration: DashboardDecoration?,
    val subscriptionData: SubscriptionData?
)
