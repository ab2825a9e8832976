package stationdetails

import android.location.Location
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment

/** Reads the user's position, if the station finder knew it, from the station details screen's arguments. */
class LocationLazyInitializer(
    private val fragment: StationDetailsFragment,
    private val kind: Int
) : () -> Location? {
    override fun invoke(): Location? = fragment.navArgs.value.myPosition
}
