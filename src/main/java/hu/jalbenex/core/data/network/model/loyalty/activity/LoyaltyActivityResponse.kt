/*
 * Wraps the list of loyalty activity details returned in one response.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoyaltyActivityResponse(
    val activityDetails: List<LoyaltyActivityDetailsResponse>,
)
