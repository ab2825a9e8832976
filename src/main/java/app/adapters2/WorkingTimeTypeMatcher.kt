/*
 * Returns true only when the item is a StationInfoWorkingTime. The list and position arguments are
 * ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.StationInfoWorkingTime
import kotlin.jvm.functions.Function3

object WorkingTimeTypeMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is StationInfoWorkingTime
    }
}
