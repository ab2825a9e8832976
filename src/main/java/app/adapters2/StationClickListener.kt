/*
 * Callback that receives the StationItem that was clicked.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.StationItem

interface StationClickListener {
    fun onStationClick(station: StationItem)
}
