package stationfilter

import hu.jalbenex.core.data.network.model.miletor.StationMetadata

/** The station finder filter screen's state: the metadata the filter options are built from, once loaded. */
sealed interface StationFinderFilterState

/** Nothing loaded yet. */
object StationFinderFilterDefaults : StationFinderFilterState

/** Loading the metadata again, keeping the chosen filters. */
object FiltersNotChanged : StationFinderFilterState

/** Loading the metadata again after the filters were reset. */
object FiltersChanged : StationFinderFilterState

data class FiltersLoaded(val metadata: StationMetadata) : StationFinderFilterState
