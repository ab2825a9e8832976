/*
 * Carries a station together with its distance details, which may be null.
 */
package app.stationdetails

import hu.jalbenex.core.domain.model.StationDistanceDetails
import hu.jalbenex.core.domain.model.StationItem

internal class DistanceState(
    station: StationItem,
    val distanceDetails: StationDistanceDetails?
) : StationState(station)
