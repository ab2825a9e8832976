/*
 * Body of the minigame engage call: game type, member id and campaign id.
 */
package hu.jalbenex.core.data.network.model.loyalty.minigame

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngageMinigameRequest(
    val type: MinigameType,
    val loyaltyProgramMemberId: String,
    val campaignId: String,
)
