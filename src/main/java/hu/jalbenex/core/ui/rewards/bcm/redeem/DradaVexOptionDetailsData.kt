/*
 * Bundles campaign, coupon and sticker count; Serializable so navigation arguments can carry it.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import java.io.Serializable

data class DradaVexOptionDetailsData(
    val campaignId: String,
    val couponId: String,
    val numberOfStickers: Int
) : Serializable
