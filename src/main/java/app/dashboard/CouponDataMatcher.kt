/*
 * Matches list items that are CouponData and ignores the list and position arguments.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.dashboard.CouponData

internal object CouponDataMatcher: (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, list: List<Any>, position: Int) = item is CouponData

}
