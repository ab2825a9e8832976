/*
 * Set when the distance request fails or returns no body.
 */
package app.stationdetails

import hu.jalbenex.core.domain.model.StationItem

internal class StationWithoutDistanceState(station: StationItem) : StationState(station)
