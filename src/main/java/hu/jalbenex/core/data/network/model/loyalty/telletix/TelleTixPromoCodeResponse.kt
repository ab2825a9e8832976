/*
 * Wraps one required promoCode string; not a data class, so equality is by reference.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TelleTixPromoCodeResponse(
    val promoCode: String,
)
