/*
 * Holds three required values and is serialised by StickerRedeemRequestJsonAdapter.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StickerRedeemRequest(
    val campaignId: String,
    val couponId: String,
    val numberOfStickers: Int
)
