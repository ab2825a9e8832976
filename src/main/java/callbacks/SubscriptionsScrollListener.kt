package callbacks

import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity

/** Moves the redeem background of the loyalty card along with the horizontal scroll of the subscriptions list. */
class SubscriptionsScrollListener(private val activity: LoyaltyCardActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.redeemScrollingBackground?.let { it.translationX -= dx }
    }
}
