/*
 * Matcher that accepts only StationInfoContacts values; the list and position are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.StationInfoContacts

object StationContactsMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(value: Any, items: List<Any>, position: Int) = value is StationInfoContacts
}
