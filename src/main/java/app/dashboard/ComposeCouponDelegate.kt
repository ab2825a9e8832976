/*
 * Fills a coupon row of a view-holder list with a Compose coupon carousel. Each invoke finds the
 * ComposeView once and registers a bind block, and every bind replaces that view's Compose content
 * with a coupons section wrapped in a hit-box container driven by the same tracker.
 */
package app.dashboard

import androidx.compose.ui.platform.ComposeView
import app.analytics2.HitBoxTracker
import app.dashboard.actions.CouponClickHandler
import app.dashboard.actions.DashboardRewardsOpenAction
import compose.setComposeContent
import fuelamount.adapter.ItemViewHolder
import hitbox.HitBoxContainer
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.CouponData

internal class ComposeCouponDelegate(
    private val tracker: HitBoxTracker,
    private val onCouponClick: CouponClickHandler,
    private val onShowAll: DashboardRewardsOpenAction,
): (ItemViewHolder<CouponData>) -> Unit {

    override fun invoke(holder: ItemViewHolder<CouponData>) {
        val view = holder.findView<ComposeView>(R.id.compose_view)
        holder.bind {
            view.setComposeContent {
                // The item is read inside the content lambda, so a rebound holder shows the item
                // it currently carries.
                val data = holder.item
                HitBoxContainer(tracker) {
                    CouponsSection(
                        analyticsScope = this,
                        items = data.latestCoupons,
                        tracker = tracker,
                        onCouponClick = onCouponClick,
                        onShowAll = onShowAll
                    )
                }
            }
        }
    }
}
