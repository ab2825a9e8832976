/*
 * Matches an item as a TelleTix entry by its type alone, ignoring the list and position arguments.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.dashboard.TelleTixData

object TelleTixItemMatcher: (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<Any?>, p3: Int): Boolean = p1 is TelleTixData
}
