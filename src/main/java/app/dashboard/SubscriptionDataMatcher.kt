/*
 * Matches list items that are SubscriptionData; the list and position arguments play no part.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.dashboard.SubscriptionData

internal object SubscriptionDataMatcher: (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, list: List<Any>, position: Int) = item is SubscriptionData

}
