/*
 * Pairs a tier name with its maxPointNumber integer, which TierDetailJsonAdapter parses.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TierDetail(
    val maxPointNumber: Int,
    val tier: String,
)
