/*
 * Starts in InitialState. The station is lateinit and must be set before fetchStationState reads
 * it.
 */
package app.stationdetails

import hu.jalbenex.core.domain.model.StationItem
import mvi.BaseViewModel

internal class StationDetailsPresenter(
    val stationDetailsPresenter: StationDetailsInteractorHolder
) : BaseViewModel<StationDetailsState>(InitialState) {

    internal lateinit var station: StationItem
}
