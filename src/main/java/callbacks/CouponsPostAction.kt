package callbacks

import androidx.core.view.isInvisible
import app.adapter.DelegatesAdapter
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * Runs once the coupon carousel is laid out: starts it at the coupon or subscription that the card was opened for
 * (a coupon's or subscription's detail hands its id as EXTRA_COUPON_ID or EXTRA_SUBSCRIPTION_ID), else at its first card, and shows it.
 */
class CouponsPostAction(private val activity: LoyaltyCardActivity) : Runnable {

    override fun run() {
        val recyclerView = activity.vb.couponsRecyclerView
        val id = activity.intent.getStringExtra("EXTRA_COUPON_ID") ?: activity.intent.getStringExtra("EXTRA_SUBSCRIPTION_ID")
        val position = (recyclerView.adapter as? DelegatesAdapter<*>)?.items
            ?.indexOfFirst { id != null && ((it as? CouponItem)?.id == id || (it as? SubscriptionItem)?.id == id) }
            ?.coerceAtLeast(0) ?: 0
        if ((recyclerView.adapter?.itemCount ?: 0) > 0) {
            recyclerView.scrollToPosition(position)
        }
        recyclerView.isInvisible = false
    }
}
