/*
 * Matches items that are SubscriptionItem; the list and position arguments are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

object SubscriptionItemFilter : (Any, List<Any>, Int) -> Boolean by { item, _, _ ->
    item is SubscriptionItem
}
