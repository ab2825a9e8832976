package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonClass

/**
 * Configuration of a single Rive event.
 */
@JsonClass(generateAdapter = true)
data class RiveEventConfig(
    val riveEvent: String,
    val riveTrigger: String? = null,
    val nativeHandle: String? = null
)
