package app.filter

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType

interface FuelTypeListener {
    /**
     * Called when the user selects or deselects a fuel type.
     * [fuelType] - the newly selected fuel type, or null to unselect.
     * [updateFuelTypeLabeling] - callback passed along with the selection.
     */
    fun onFuelTypeSelected(fuelType: FuelType?, updateFuelTypeLabeling: () -> Unit)
}
