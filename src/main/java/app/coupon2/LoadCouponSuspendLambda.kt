/*
 * Loads one coupon for the detail screen: it fetches the loyalty member, then looks up rewardId
 * among tier static rewards or benefits depending on isTierReward, and converts the match to a
 * CouponItem.
 */
package app.coupon2

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.TierLevel
import kotlinx.coroutines.coroutineScope

internal suspend fun CouponDependencies.loadCoupon(
        isTierReward: Boolean,
        rewardId: String
): ServiceResult<CouponItem> = coroutineScope {
    val response = loyaltyInteractor.getLoyaltyMember(ignoreOfflineData = true)

    response.map { loyaltyMember ->
        val couponItem = when (isTierReward) {
            // A null tierStaticRewards list or no matching id yields null, as does no match among
            // benefits.
            true -> loyaltyMember.tierStaticRewards?.firstOrNull { it.id == rewardId }
                    ?.let { CouponItem.fromStaticTierBenefitResponse(it, context) }
            false -> loyaltyMember.benefits.firstOrNull { it.id == rewardId }
                    ?.let { CouponItem.fromBenefitResponse(it) }
        }

        couponItem?.copy(
                // Take the tier level from the member's current tier
                currentTier = TierLevel.valueOf(loyaltyMember.tier.currentTier),
        )
    }
}
