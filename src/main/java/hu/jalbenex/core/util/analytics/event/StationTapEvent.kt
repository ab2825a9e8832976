/*
 * Reports a tap on a station, sending only the StationItem's id and whether it was tapped in the
 * list or on the map.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.domain.model.StationItem

class StationTapEvent(val station: StationItem, val location: Location) : VisibilityEvent("station_tap") {

    @Suppress("EnumEntryName")
    enum class Location { list, map }

    override fun getParameters(): Map<String, Any?> = mapOf(
        "station_id" to station.id,
        "location" to location.name
    )
}
