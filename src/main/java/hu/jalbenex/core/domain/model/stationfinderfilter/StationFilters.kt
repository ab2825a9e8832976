/*
 * Holds the station finder's active filters as mutable state, with two lists and two single slots.
 * filterableList flattens them into one badge list, and removeFilter clears an item from whichever
 * slot matches its runtime type.
 */
package hu.jalbenex.core.domain.model.stationfinderfilter

data class StationFilters(
    val fuelSubTypes: MutableList<FuelSubType> = mutableListOf(),
    var distance: StationDistance? = null,
    val services: MutableList<MileTorFilterOption> = mutableListOf(),
    var stationSpecificCoupon: StationSpecificCoupon? = null,
) {
    private val stationSpecificCouponList: List<StationSpecificCoupon>
        get() = listOfNotNull(stationSpecificCoupon)

    /**
     * Rebuilt on each read, in the order coupon, distance, fuel subtypes, then services; empty
     * single slots are left out.
     */
    val filterableList: List<MileTorFilterable>
        get() = stationSpecificCouponList + listOfNotNull(distance) + fuelSubTypes + services
    fun removeFilter(
        item: MileTorFilterable
    ) {
        // Lists remove by equals, so a MileTorFilterOption is found by id, while the single slots
        // are cleared whatever value is passed; any other implementation throws.
        when {
            item is FuelSubType -> fuelSubTypes.remove(item)
            item is StationDistance -> distance = null
            item is MileTorFilterOption -> services.remove(item)
            item is StationSpecificCoupon -> stationSpecificCoupon = null
            else -> throw AssertionError("Unimplemented MileTorFilterable type")
        }
    }
}
