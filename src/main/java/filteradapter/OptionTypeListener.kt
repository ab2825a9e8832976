package filteradapter

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

/** Told when a service option of the station filter is checked or unchecked. */
interface OptionTypeListener {
    fun onServiceSelectionChanged(item: MileTorFilterOption, selected: Boolean)
}
