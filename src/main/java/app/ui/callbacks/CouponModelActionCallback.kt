package app.ui.callbacks

import android.content.Intent
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

// The action button of a subscription row of the loyalty card: like a tap on the row, the main screen opens that subscription's details.
class CouponModelActionCallback(private val activity: LoyaltyCardActivity) : (SubscriptionItem) -> Unit, (Any?, Int) -> Unit {

    override fun invoke(subscription: SubscriptionItem) {
        activity.setResult(5003, Intent().putExtra("LOYALTY_CLICKED_SUBSCRIPTION_ID_KEY", subscription))
        activity.finish()
    }

    // The list's click listeners hand over the row's item and its position.
    override fun invoke(item: Any?, position: Int) {
        if (item is SubscriptionItem) invoke(item)
    }
}
