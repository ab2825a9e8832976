/*
 * Returns true only for Punchcard.Stamp items. The list and position are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.Punchcard
import kotlin.jvm.functions.Function3

object StampTypeMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is Punchcard.Stamp
}
