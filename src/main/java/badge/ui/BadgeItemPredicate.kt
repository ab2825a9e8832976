/*
 * Matches entries that are a BadgeItem, regardless of the list or position.
 */
package badge.ui

import hu.jalbenex.core.domain.model.loyalty.BadgeItem

internal object BadgeItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is BadgeItem
    }
}
