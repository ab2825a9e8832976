package app.remote

import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters

/**
 * Keeps the station finder's current filters, shared by the dashboard's prefilters, the filter screen and the map.
 */
class StationFilterInteractor(val filterStore: StationFilterStore = StationFilterStore()) {

    fun setCurrentFilterState(filters: StationFilters?) {
        filterStore.stationFilters = filters
    }

    /** The filters chosen last; null when none are set. */
    class StationFilterStore {
        var stationFilters: StationFilters? = null
    }
}
