/*
 * Holds a StationFilterInteractor and exposes it through a property.
 */
package app.stationfilter.prefilter

import app.remote.StationFilterInteractor
import app.remote.MileTorInteractor

class FilterInteractors(
    val stationFilterInteractor: StationFilterInteractor,
    mileTorInteractor: MileTorInteractor
)
