/*
 * Wraps a required station list and an optional migration flag read from JSON.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationsResponse(
    val indicateMigratedStations: Boolean?,
    val stationList: List<Station>
)
