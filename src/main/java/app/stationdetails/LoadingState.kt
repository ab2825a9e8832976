/*
 * State set while the station's distance request is still running.
 */
package app.stationdetails

import hu.jalbenex.core.domain.model.StationItem

internal class LoadingState(station: StationItem) : StationState(station)
