/*
 * Receives a filter option together with its new checked state.
 */
package app.filter

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

interface StationOptionListener {

    fun onOptionChecked(option: MileTorFilterOption, checked: Boolean)
}
