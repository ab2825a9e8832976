/*
 * Delegate predicate that matches only Header items, ignoring list and index.
 */
package app.adapters

import hu.jalbenex.core.domain.model.profile.Header

object HeaderMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean {
        val value = item
        return value is Header
    }
}
