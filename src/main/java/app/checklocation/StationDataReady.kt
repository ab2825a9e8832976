/*
 * CheckLocationState that carries a loaded list of StationItem values.
 */
package app.checklocation

import hu.jalbenex.core.domain.model.StationItem

data class StationDataReady(val stationList: List<StationItem>) : CheckLocationState()
