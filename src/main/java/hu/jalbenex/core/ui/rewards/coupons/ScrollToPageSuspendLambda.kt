/*
 * Computes a target of 100 per entry in the page data's g.b list and passes it, together with
 * pageData.i, to the pager's scrollable f() call.
 */
package hu.jalbenex.core.ui.rewards.coupons

import kotlinx.coroutines.CoroutineScope as H_2
import G.h_2
import H.C_2
import H.M_2

class ScrollToPageSuspendLambda(
    private val pagerState: M_2,
) : suspend (H_2) -> Unit {
    override suspend fun invoke(scope: H_2) {
        val pageData = pagerState.b_5.value as C_2
        // For example, three entries give a target offset of 300.
        val targetOffset = pageData.g.b.size * 100
        val scrollableState = pagerState.f
        scrollableState.f(h_2(pageData.i, scrollableState, 0, targetOffset))
    }
}
