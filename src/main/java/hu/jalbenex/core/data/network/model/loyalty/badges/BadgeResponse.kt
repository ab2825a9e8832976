/*
 * Holds the list of badges found under the single loyaltyBadges key of a response.
 */
package hu.jalbenex.core.data.network.model.loyalty.badges

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeResponse(
    val loyaltyBadges: List<BadgeItemResponse>
)
