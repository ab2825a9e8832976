/*
 * Base of the states that carry the station being shown.
 */
package app.stationdetails

import hu.jalbenex.core.domain.model.StationItem

internal sealed class StationState(val station: StationItem) : StationDetailsState()
