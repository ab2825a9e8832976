/*
 * Matches any CouponItem, ignoring list and position.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.CouponItem

object CouponItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item:Any, items:List<Any>, position: Int) = item is CouponItem
}
