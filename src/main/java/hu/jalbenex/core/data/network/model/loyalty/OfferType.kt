/*
 * Moshi-serialisable pair of a copy key and its integer priority.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferType(
    val copyKey: String,
    val priority: Int,
)
