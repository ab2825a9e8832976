/*
 * Carries the fields of one redeem option; the JsonClass annotation makes Moshi look up
 * StickerRedeemOptionJsonAdapter by name, and only freeTextTag may be null.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass
import app.di.AutoLoginModel

@JsonClass(generateAdapter = true)
data class StickerRedeemOption(
    val id: String,
    val title: String,
    val requiredStickers: Int,
    val originalPrice: Long,
    val discountedPrice: Long,
    val iconUrl: String,
    val description: String,
    val freeTextTag: String?
) : AutoLoginModel
