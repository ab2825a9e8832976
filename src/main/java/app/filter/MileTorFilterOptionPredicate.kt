/*
 * Selects adapter items that are MileTorFilterOption; the list and position arguments are not
 * consulted.
 */
package app.filter

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

object MileTorFilterOptionPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(model: Any?, list: List<Any?>, position: Int): Boolean = model is MileTorFilterOption
}
