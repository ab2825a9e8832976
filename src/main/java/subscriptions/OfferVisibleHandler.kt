/*
 * Called when a subscription offer is shown; it requests the item's offer-visible event tagged
 * with the my_subscriptions location and the list position.
 */
package subscriptions

import android.view.View
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

class OfferVisibleHandler(private val subscriptions : SubscriptionsFragment) :
    (SubscriptionItem, View, Int) -> Unit {

    override fun invoke(subscriptionItem: SubscriptionItem, view: View, position: Int) {

        subscriptionItem.getOfferVisibleEvent(
            BaseOfferEvent.Location.my_subscriptions,
            position,
        )
    }
}
