/*
 * Lays out the loyalty card list horizontally. Each item is sized to a fixed share of the list
 * width, and each card is faded by its distance from the center after every scroll and completed
 * layout. Before each horizontal scroll it also sets the activity's subtitle from the item that
 * the coupons snap helper currently picks.
 */
package hu.jalbenex.core.controller.loyaltycard

import hu.jalbenex.core.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class LoyaltyCardActivityGetLayoutManagerClosure(val activity: LoyaltyCardActivity) :
    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * Fade grows over 0.9 of the half-width from the center and then stays constant; alphaRange is
     * the largest fade, so alpha never drops below 0.4.
     */
    val scaleRange = 0.9f
    val alphaRange = 0.6f

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val layoutManager = activity.vb.itemList.layoutManager
        val snapViewTag = activity.couponsRecyclerHelper.findSnapView(layoutManager)?.tag
        val couponItems = activity.couponItems
        // The snap view's tag is matched against coupon and subscription ids; a special-offer
        // coupon takes precedence over a subscription, and no match gives the plain coupon
        // subtitle.
        val couponItem = couponItems?.firstOrNull { it.id == snapViewTag }
        val subscriptions = activity.subscriptions
        val subscription = subscriptions?.firstOrNull { it.id == snapViewTag }

        val subtitleText = if (couponItem != null && couponItem.isSpecialOffer) {
            R.string.loyalty_coupon_subtitle_auto_redeem
        } else if (subscription != null) {
            R.string.loyalty_subscription_subtitle_auto_redeem
        } else {
            R.string.loyalty_coupon_subtitle
        }
        activity.vb.subtitleText.setTextRemote(subtitleText)
        // The constructor sets HORIZONTAL, so this branch is normally taken; otherwise nothing
        // scrolls and 0 is returned.
        if (orientation == HORIZONTAL) {
            val scrolledBy = super.scrollHorizontallyBy(dx, recycler, state)
            updateChildAppearance()
            return scrolledBy
        }
        return 0
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (lp != null) {
            // Overwrites every item's width before reporting the params valid; with a 1300 px wide
            // list each item becomes 900 px.
            lp.width = ((getWidth().toDouble()) * 0.6923076923076923).toInt()
        }
        return true
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateChildAppearance()
    }

    // Fades each card by its distance from the horizontal center.
    fun updateChildAppearance() {
        // Holds half the list width, which is the x position of the center.
        val width = getWidth() / 2.0f
        val scaleRangeFloat = scaleRange * width
        val count = getChildCount()
        for (i in 0 until count) {
            val child = getChildAt(i) as ViewGroup
            val decoratedRight = getDecoratedRight(child)
            val left = getDecoratedLeft(child)
            // Worked example: list width 1000 gives center 500 and scale range 450; a card
            // centered at 500 gets alpha 1, one at 725 gets 1 − 0.6·225/450 = 0.7, and one at 950
            // or farther gets 0.4.
            val center = (width - ((decoratedRight + left) / 2.0f))
            val min = min(scaleRangeFloat, abs(center))
            val factor = 1.0f - (alphaRange * min) / scaleRangeFloat
            val cardView = child.findViewById<View>(R.id.card)
            // Children without a card view keep their alpha.
            if (cardView != null) {
                cardView.alpha = factor
            }
        }
    }
}
