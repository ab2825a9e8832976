/*
 * Selects adapter items that are FuelType, ignoring the list and position.
 */
package app.filter

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType

object FuelTypePredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(model: Any?, list: List<Any?>, position: Int): Boolean = model is FuelType
}
