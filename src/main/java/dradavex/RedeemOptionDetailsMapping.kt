package dradavex

import app.subscription.clicks.ResultMapper
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.RedeemOptionDetails

/** The sticker campaign's redeem option [couponId] with the customer's sticker count; null when the campaign has no such option. */
fun LoyaltyMemberResponse.toRedeemOptionDetails(couponId: String): RedeemOptionDetails? =
    ResultMapper(couponId, 1)(this) as RedeemOptionDetails?
