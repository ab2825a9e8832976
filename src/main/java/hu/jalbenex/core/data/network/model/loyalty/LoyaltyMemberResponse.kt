/*
 * Holds a loyalty member's data as read from JSON and derives display values from it. The
 * constructor fields come straight from the payload. The body properties are not constructor
 * parameters, so they are left out of the data class's equals, hashCode, toString and copy. Both
 * lazy values depend on tier and points, and milestones also reads tierMaxPoints.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignResponse
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.dashboard.CouponData
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.domain.model.subscription.filterMySubscriptions
import app.ui.callbacks2.MilestonePresentationModel

@JsonClass(generateAdapter = true)
data class LoyaltyMemberResponse(
    val benefits: List<BenefitResponse>,
    val points: PointsResponse,
    val preFilterResponse: List<PreFilterResponseV1>?,
    val tier: TierResponse,
    val tierDetails: List<TierDetail>,
    val tierStaticRewards: List<StaticTierBenefitResponse>?,
    val limoVoucher: String?,
    val campaigns: CampaignResponse,
    val sticker: Sticker?,
    val dashboardDecoration: DashboardDecoration?,
    val subscriptions: List<SubscriptionItem>?,
    val tierometer: Tierometer,
) {
    // Max points of the current tier, or the current points when the tier has no details.
    val tierMaxPoints: Int by lazy {
        // The first tierDetails entry whose tier equals the current tier is used.
        tierDetails.find { it.tier == tier.currentTier }?.maxPointNumber
            ?: points.currentPoints
    }

    /**
     * Only benefits that are both special offers and of type COUPON are converted; with no match
     * the CouponData gets an empty list.
     */
    fun filterPersonalizedCoupons(): CouponData = CouponData(
        benefits.filter { it.isSpecialOffer && it.type == BenefitType.COUPON }
            .map { CouponItem.fromBenefitResponse(it) },
    )

    /**
     * Null when tier.securityPoints is null. Progress is a percentage of tierMaxPoints: a security
     * point of 500 with a max of 2000 gives 25.0.
     */
    val milestones: List<MilestonePresentationModel>? by lazy {
        tier.securityPoints?.map {
            MilestonePresentationModel(
                progress = (it.point.toFloat() / tierMaxPoints.toFloat()) * 100,
                tier = it.tierToSecure,
                isReached = points.currentPoints >= it.point,
                tierSecurePoints = it.point,
            )
        }
    }

    /**
     * Computed eagerly at construction. It is false when filterMySubscriptions returns null.
     */
    val hasActiveSubscription = subscriptions.filterMySubscriptions()?.isNotEmpty() ?: false
}
