package offers

import android.view.View
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** What a tap on a subscription offer in a list does: gets the subscription, the tapped view and its position. */
typealias SubscriptionItemClickHandler = (SubscriptionItem, View, Int) -> Unit
