/*
 * Carries a required integer count and an optional second count.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsResponse(
    val currentPoints: Int,
    val pointsToNextTier: Int?
)
