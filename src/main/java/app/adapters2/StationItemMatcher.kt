/*
 * Matcher that accepts only StationItem values; the list and position are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.StationItem

object StationItemMatcher : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(value: Any, items: List<Any>, position: Int) = value is StationItem

}
