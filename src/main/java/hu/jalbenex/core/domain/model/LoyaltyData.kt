/*
 * Groups a customer's loyalty content: coupons, tier benefits (also coupon items), a challenges
 * model, and sticker and subscription data, either of which may be null.
 */
package hu.jalbenex.core.domain.model

import app.ui.callbacks2.ChallengesPresentationModel
import hu.jalbenex.core.domain.model.dashboard.StickerData
import hu.jalbenex.core.domain.model.dashboard.SubscriptionData

data class LoyaltyData(
    val couponData: List<CouponItem>,
    val tierBenefitsData: List<CouponItem>,
    val challengesData: ChallengesPresentationModel,
    val stickerData: StickerData?,
    val subscriptionData: SubscriptionData?
)
