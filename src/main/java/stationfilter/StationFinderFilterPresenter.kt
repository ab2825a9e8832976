package stationfilter

import app.remote.MileTorInteractor
import app.remote.StationFilterInteractor

/** The station finder filter screen's data: the stored filters and the station metadata. */
class StationFinderFilterPresenter(
    val stationFilterInteractor: StationFilterInteractor,
    val mileTorInteractor: MileTorInteractor
) {
    val filterStore
        get() = stationFilterInteractor.filterStore

    suspend fun loadMetadataAction() = mileTorInteractor.getStationMetadata()
}
