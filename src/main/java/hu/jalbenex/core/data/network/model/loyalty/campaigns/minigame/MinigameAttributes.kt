/*
 * Holds a minigame's gameType, gameTypeVariant and nullable riveConfig; the first two are required
 * when decoded.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MinigameAttributes(
    val gameType: MinigameType,
    val gameTypeVariant: String,
    val riveConfig: MinigameRiveConfig?,
) : Serializable
