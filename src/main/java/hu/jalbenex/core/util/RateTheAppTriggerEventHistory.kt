/*
 * Moshi-serializable record of already triggered ids and a trigger count, defaulting to empty and
 * zero.
 */
package hu.jalbenex.core.util

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateTheAppTriggerEventHistory(
    val alreadyTriggeredIds: MutableList<String> = mutableListOf(),
    var triggerCount: Int = 0
)
