/*
 * Holds a sticker's texts, icon URLs, validity timestamp, collected count, redeem options and
 * rules. Every field is required, and as a data class it compares by value.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass
import app.di.AutoLoginModel

@JsonClass(generateAdapter = true)
data class Sticker(
    val iconUrl: String,
    val brandIconUrl: String,
    val title: String,
    val validityDate: Long,
    val detailsTitle: String,
    val detailsSubTitle: String,
    val collectedStickers: Int,
    val redeemOptionsList: List<StickerRedeemOption>,
    val campaignId: String,
    val stickerRules: String
) : AutoLoginModel
