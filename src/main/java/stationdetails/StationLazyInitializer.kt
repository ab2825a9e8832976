package stationdetails

import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment

/** Reads the station from the station details screen's arguments. */
class StationLazyInitializer(
    private val fragment: StationDetailsFragment,
    private val kind: Int
) : () -> StationItem {
    override fun invoke(): StationItem = fragment.navArgs.value.stationItem
}
