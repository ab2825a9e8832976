/*
 * A Runnable, posted so it runs after layout, that does one of two jobs chosen by mode. Mode 0
 * takes a RecyclerView and one of its item holders, and makes the item tall enough to reach the
 * list's inner bottom edge. Any other mode takes a LoyaltyCardActivity and a background view. It
 * sizes the background to span every subscription item, or pins it to the item view when there is
 * only one item. It then shifts the background left past the scrolled-off items, scrolls
 * vb.secondaryList by the snap distance, and hands the background back to the activity.
 */
package app.adapters

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.ViewUtils
import delegates.DelegatesAdapter
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity

class ScrollOrLayoutTask(
    private val target: KeyEvent.Callback,
    private val payload: Any?,
    private val mode: Int = 0 // 0 - stretch the last list item, otherwise - lay out the redeem background
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                (target as RecyclerView).apply {
                    // The gap between the item's bottom and the list's bottom padding edge. For
                    // example, list height 1000, item bottom 700 and paddingBottom 50 give 250, so
                    // an item 300 tall gets minimumHeight 550.
                    val coord = height - (payload as ItemViewHolder<*>).itemView.bottom - paddingBottom

                    // A gap of zero or less means the item already reaches the edge, so nothing
                    // changes.
                    if (coord > 0) {
                        payload.itemView.apply { minimumHeight = height + coord }
                    }
                }
            }
            else -> {
                (target as LoyaltyCardActivity).apply {
                    // The first visible item's view is treated as the size of every item in the
                    // width and offset sums below.
                    val centerPosition =
                        (subscriptionsLayoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition()

                    val centerView = (subscriptionsLayoutManager as LinearLayoutManager)
                        .findViewByPosition(centerPosition)

                    // If the first visible position has no laid-out view, nothing happens, for
                    // example position -1 on an empty list.
                    if (null != centerView) {
                        val redeemBackground = payload as View

                        val redeemBackgroundLayoutParams =
                            (redeemBackground.layoutParams as ConstraintLayout.LayoutParams)

                        // A null items list counts as zero items.
                        val itemsCount =
                            ((subscriptionAdapter as DelegatesAdapter<*>).items as List<*>?)?.size ?: 0
                        if (itemsCount > 1) {
                            redeemBackgroundLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET

                            // The width is one item footprint (width plus start and end margins)
                            // times the item count, plus 16 dp. For example, 300 px with 8 px
                            // margins and 3 items gives 948 px plus 16 dp. endToEnd is cleared
                            // first so this explicit width applies.
                            redeemBackgroundLayoutParams.width =
                                (centerView.width +
                                        ((centerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                                        ((centerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)) *
                                        itemsCount + ViewUtils.dpToPx(16)

                        } else {
                            // With zero or one item, the end is constrained to the item view, and
                            // width 0 lets the constraints decide the width.
                            redeemBackgroundLayoutParams.endToEnd =
                                R.id.loyaltyCardRecyclerViewItemView

                            redeemBackgroundLayoutParams.width = 0
                        }

                        // Reassigning the params makes the view lay out again with the new
                        // constraint and width.
                        redeemBackground.layoutParams = redeemBackgroundLayoutParams

                        // Moves left by one footprint for each item before the first visible one,
                        // so the background lines up with item 0. For example, footprint 316 at
                        // position 2 moves it 632 px.
                        redeemBackground.x = redeemBackground.x -
                                (
                                        centerView.width +
                                                ((centerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                                                ((centerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                                        ) * centerPosition

                        // The x and y distance needed to snap centerView. A null result throws
                        // here.
                        val scrollOptions =
                            subscriptionsRecyclerHelper.calculateDistanceToFinalSnap(
                                couponsLayoutManager,
                                centerView
                            )!!

                        // Scrolls only when either axis is off by a non-zero amount.
                        if (scrollOptions[0] != 0 || scrollOptions[1] != 0) {
                            vb.secondaryList.scrollBy(scrollOptions[0], scrollOptions[1])
                        }

                        setRedeemScrollingBackground(redeemBackground)
                    }
                }
            }
        }
    }
}
