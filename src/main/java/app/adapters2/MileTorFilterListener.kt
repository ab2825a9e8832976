/*
 * Callback that receives the MileTorFilterable whose station filter changed.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable

interface MileTorFilterListener {
    fun onStationFilterChanged(filter: MileTorFilterable)
}
