/*
 * Names one state input and its optional numeric value for a minigame round.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RiveStateConfig(
    val input: String,
    val numberValue: Float?
)
