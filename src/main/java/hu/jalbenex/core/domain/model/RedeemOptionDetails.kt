/*
 * Pairs a sticker redeem option with the number of stickers collected.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption

data class RedeemOptionDetails(
    val stickerRedeemOption: StickerRedeemOption,
    val collectedStickers: Int
)
