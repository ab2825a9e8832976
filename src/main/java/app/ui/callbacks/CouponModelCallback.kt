package app.ui.callbacks

import android.content.Intent
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

// A tap on a subscription row of the loyalty card: the card closes and the main screen opens that subscription's details.
open class CouponModelCallback(private val activity: LoyaltyCardActivity) : (SubscriptionItem) -> Unit, (Any?, Int) -> Unit {

    override fun invoke(subscription: SubscriptionItem) {
        activity.setResult(5003, Intent().putExtra("LOYALTY_CLICKED_SUBSCRIPTION_ID_KEY", subscription))
        activity.finish()
    }

    // The list's click listeners hand over the row's item and its position.
    override fun invoke(item: Any?, position: Int) {
        if (item is SubscriptionItem) invoke(item)
    }
}
