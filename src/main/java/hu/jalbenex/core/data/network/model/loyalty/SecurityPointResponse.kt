/*
 * Pairs a required integer point with a required TierLevel for Moshi JSON decoding.
 */
package hu.jalbenex.core.data.network.model.loyalty

import hu.jalbenex.core.domain.model.TierLevel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SecurityPointResponse(
    val point: Int,
    val tierToSecure: TierLevel,
)
