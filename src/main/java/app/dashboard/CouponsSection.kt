/*
 * Draws the dashboard coupon carousel as a snapping lazy row of coupon cards between start and end
 * spacers, with a show-all button below it. A single lazy-list state drives both the row and its
 * snap fling behaviour. The snap provider is remembered per state and density, so it is rebuilt
 * only when one of them changes. Each card gets its index, the analytics scope, the tracker and
 * the click handler.
 */
package app.dashboard

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.analytics2.HitBoxTracker
import app.dashboard.actions.CouponClickHandler
import app.dashboard.actions.DashboardRewardsOpenAction
import app.ui.ArrowButton
import compose.ComposeStrings
import hitbox.HitBoxVisibilityTracker
import hitbox.idleDetector
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.delegate.dashboard.CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x2
import hu.jalbenex.core.domain.delegate.dashboard.CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x3
import hu.jalbenex.core.domain.model.CouponItem
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CouponsSection(
    analyticsScope: HitBoxVisibilityTracker,
    items: List<CouponItem>,
    tracker: HitBoxTracker,
    onCouponClick: CouponClickHandler,
    onShowAll: DashboardRewardsOpenAction,
) {

    // The row and the snap provider share this state, so snapping works from the positions
    // actually shown.
    val listState = rememberLazyListState()

    val density = LocalDensity.current
    val snapLayoutInfoProvider = remember(listState, density) {
        // All five lambda arguments are ignored, and the result is always 16 dp rounded to pixels:
        // at density 2 it is 0 + 32 = 32.
        SnapLayoutInfoProvider(listState) { _, _, _, _, _ -> PaddingOffsetCalculator(density).adjustOffset(0) }
    }
    val scrollState = rememberSnapFlingBehavior(snapLayoutInfoProvider)

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {

        LazyRow(
            modifier = Modifier
                .idleDetector(true, analyticsScope)
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            state = listState,
            flingBehavior = scrollState,
        ) {
            // Because of the leading spacer, the coupon at list index i sits at row index i + 1.
            item {
                Spacers.Start()
            }
            // indexed coupon cards, content type and content as produced by itemsIndexed
            items(
                count = items.size,
                contentType = CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x2(items),
                itemContent = { index -> CouponsSectionItem(items, index, analyticsScope, tracker, onCouponClick) },
            )
            // The trailing spacer follows the last coupon and is the row's final item.
            item {
                Spacers.End()
            }
        }

        // The button is filled to full width and aligned to the column's end, and a tap runs the
        // show-all action with no arguments.
        ArrowButton(
            text = ComposeStrings.stringResource(currentComposer, R.string.dashboard_see_all_actions),
            onClick = { onShowAll.invoke() },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.End),
        )
    }

}
