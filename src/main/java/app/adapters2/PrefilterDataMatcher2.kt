/*
 * Selects PrefilterData items by runtime type alone; null never matches, and the list and position
 * arguments go unused.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.dashboard.PrefilterData

object PrefilterDataMatcher2 : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, p2: List<Any?>, p3: Int): Boolean =
        item is PrefilterData
}
