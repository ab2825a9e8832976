/*
 * Handles a tap on a subscription offer. It asks the item for its offer-tap event with the
 * my_subscriptions location and tapped position, then opens the subscription detail from the
 * owning fragment, passing the tapped view.
 */
package subscriptions

import android.view.View
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

class OfferTapHandler(private val subscriptions : SubscriptionsFragment) :
    (SubscriptionItem, View, Int) -> Unit {

    override fun invoke(subscriptionItem: SubscriptionItem, view: View, position: Int) {

        subscriptionItem.getOfferTapEvent(
            BaseOfferEvent.Location.my_subscriptions,
            position,
        )

        SubscriptionDetailFragment.Navigator.open(
            subscriptions, subscriptionItem, view
        )
    }
}
