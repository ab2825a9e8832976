/*
 * Receives a fuel subtype together with its new checked state.
 */
package app.filter

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType

interface FuelSubTypeListener {

    fun onSubTypeChecked(fuelSubType: FuelSubType, checked: Boolean)
}
