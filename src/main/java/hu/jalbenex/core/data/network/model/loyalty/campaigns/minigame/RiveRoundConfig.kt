/*
 * Holds one minigame round's setup: the events, states and text values it uses, plus the trigger
 * that starts it.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RiveRoundConfig(
    val events: List<RiveEventConfig>,
    val states: List<RiveStateConfig>,
    val textValues: List<TextValueConfig>,
    val startTrigger: String,
)
