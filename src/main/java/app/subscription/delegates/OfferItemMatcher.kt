/*
 * Returns true only when the item is a SubscriptionItem.
 */
package app.subscription.delegates

object OfferItemMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(i: Any?, list: List<Any>, s: Int): Boolean {
        return i is hu.jalbenex.core.domain.model.subscription.SubscriptionItem
    }
}
