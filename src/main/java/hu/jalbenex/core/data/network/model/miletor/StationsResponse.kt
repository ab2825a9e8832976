package hu.jalbenex.core.data.network.model.miletor

import json.JsonModel

@JsonModel(generateAdapter = true)
class StationsResponse(
    val indicateMigratedStations: Boolean?,
    val stationList: List<Station>
)
