/*
 * Fills a lazy staggered grid with the rewards coupon sections in a fixed order. Optional filter
 * chips come first, then either the featured coupon list or an empty state, then a title followed
 * by one cell per coupon. Every section except the per-coupon cells spans the full line. The view
 * model decides whether chips and the empty state appear, while the state holders supply the
 * coupon lists.
 */
package app.ui.rewards

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.MutableState

import hitbox.HitBoxVisibilityTracker

import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.ui.rewards.coupons.CouponListContent
import hu.jalbenex.core.ui.rewards.coupons.EmptyStateContent
import hu.jalbenex.core.ui.rewards.coupons.FilterChipsContent
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragmentCouponListViewLambdaLambdaInlinedItemsIndexedDefaultClosure14x13x2
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragmentCouponListViewLambdaLambdaInlinedItemsIndexedDefaultClosure14x13x4

class CouponGridContent(
    private val fragment: RewardsCouponsFragment,
    private val actions: x0.a_2,
    private val offerCounts: MutableState<Any?>,
    private val featuredCoupons: MutableState<Any?>,
    private val couponActions: HitBoxVisibilityTracker,
    private val expandedState: MutableState<Any?>,
    private val allCoupons: MutableState<Any?>
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(scope: LazyStaggeredGridScope) {
        val v = fragment.getViewModel() as RewardsViewModel
        val fullLine = StaggeredGridItemSpan.FullLine
        // The chip decision uses the view model's offerCounts, while the chips themselves get the
        // offerCounts state holder. This local shadows that field, hence the this. qualifier on
        // the next use.
        val offerCounts = v.offerCounts
        // Filter chips only make sense with more than one offer type
        if (offerCounts.size > 1) {
            val factory = FilterChipsContent(actions, fragment, this.offerCounts)
            scope.item(
                key = null,
                contentType = null,
                span = fullLine,
                content = factory
            )
        }
        // The cast throws if the state holds null or anything other than a List.
        val featuredCoupons = this.featuredCoupons.value as List<*>
        if (featuredCoupons.isNotEmpty()) {
            val factory = CouponListContent(fragment, actions, this.featuredCoupons, couponActions)
            scope.item(
                key = null,
                contentType = null,
                span = fullLine,
                content = factory
            )
        } else if ((fragment.getViewModel() as RewardsViewModel).isTelleTixLoaded) {
            val factory = EmptyStateContent(expandedState, fragment, couponActions)
            scope.item(
                key = null,
                contentType = null,
                span = fullLine,
                content = factory
            )
        }
        // The title and the coupon cells are emitted together, so an empty list shows neither of
        // them.
        val allCoupons = this.allCoupons.value as List<*>
        if (allCoupons.isNotEmpty()) {
            val factory = CouponListComposables.titleText
            scope.item(
                key = null,
                contentType = null,
                span = fullLine,
                content = factory
            )
            // The list captured here feeds both the content-type lambda and the item lambda, so
            // count and per-index lookups agree.
            val value = this.allCoupons.value as List<*>
            val size = value.size
            val contentType = RewardsCouponsFragmentCouponListViewLambdaLambdaInlinedItemsIndexedDefaultClosure14x13x2(value)
            val inner = RewardsCouponsFragmentCouponListViewLambdaLambdaInlinedItemsIndexedDefaultClosure14x13x4(
                value,
                fragment,
                couponActions
            )
            // A null span gives each coupon a single lane, unlike the full-line sections above it.
            // Five coupons become five cells spread across the grid's lanes.
            scope.items(
                count = size,
                key = null,
                contentType = contentType,
                span = null,
                itemContent = inner
            )
        }
    }
}
