/*
 * Builds a lazy list of offer rows framed by a 5.dp spacer above and an 11.dp spacer below. The
 * rows come from the view model's offerCounts, copied into a list. Each row's content lambda
 * receives that list, the fragment and selectedOfferState, so a row can read and update the
 * selected offer.
 */
package app.ui.rewards

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import hu.jalbenex.core.ui.rewards.RewardsViewModel
import hu.jalbenex.core.ui.rewards.coupons.OfferKeyLambda
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x3
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x4

class CouponRowContent(
    private val fragment: RewardsCouponsFragment,
    private val selectedOfferState: MutableState<Any?>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val spacerSmallHeader = CouponListComposables.spacerSmallHeader
        scope.item(
            key = null,
            contentType = null,
            content = spacerSmallHeader
        )
        val offerCounts = (this.fragment.getViewModel() as RewardsViewModel).offerCounts
        // toList copies, so the rows built here keep the count and order seen at this call.
        val list = offerCounts.toList()
        val size = list.size
        // The content-type lambda is derived from the same list with OfferKeyLambda, which lets
        // rows of matching type reuse compositions.
        val index = RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x3(list, OfferKeyLambda)
        val factory = RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x4(
            list,
            this.fragment,
            selectedOfferState
        )
        // A null key identifies rows by position. With three offers, the rows occupy list indices
        // 1 to 3, after the header spacer at index 0.
        scope.items(
            count = size,
            key = null,
            contentType = index,
            itemContent = factory
        )
        // Added last, it sits after every offer row, giving 11.dp below the rows against 5.dp
        // above them.
        val spacerLargeHeader = CouponListComposables.spacerLargeHeader
        scope.item(
            key = null,
            contentType = null,
            content = spacerLargeHeader
        )
    }
}
