/*
 * Navigates from the dashboard to a subscription's detail. Every read of arguments builds a new
 * bundle with the item, serialized, under the "subscription" key.
 */
package subscriptions

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** Opens the details of [subscription]. */
data class OpenSubscriptionAction(val subscription: SubscriptionItem) : NavDirections {

    override val actionId: Int = R.id.action_dashboard_to_subscription_detail

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("subscription", subscription) }
}
