/*
 * Returns true only when the item is a SubscriptionItem; the list and position are not used.
 */
package app.subscription.delegates

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

object SubscriptionItemFilter : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(i: Any?, list: List<Any>, s: Int): Boolean {
        return i is SubscriptionItem
    }
}
