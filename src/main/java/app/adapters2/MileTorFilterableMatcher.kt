/*
 * Returns true only when the item is a MileTorFilterable. The list and position arguments are
 * ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable
import kotlin.jvm.functions.Function3

object MileTorFilterableMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is MileTorFilterable
    }
}
