package callbacks

import androidx.core.view.isInvisible
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity

/** Runs once the coupon carousel is laid out: starts it at its first card and shows it. */
class CouponsPostAction(private val activity: LoyaltyCardActivity) : Runnable {

    override fun run() {
        val recyclerView = activity.vb.couponsRecyclerView
        if ((recyclerView.adapter?.itemCount ?: 0) > 0) {
            recyclerView.scrollToPosition(0)
        }
        recyclerView.isInvisible = false
    }
}
