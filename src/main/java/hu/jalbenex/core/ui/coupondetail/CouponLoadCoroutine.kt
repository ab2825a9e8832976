/*
 * Loads one coupon for the detail screen. It first moves the view model to loading, then fetches
 * on the IO dispatcher. On success it stores the coupon's id and moves the state to ready with the
 * body.
 */
package hu.jalbenex.core.ui.coupondetail

import app.coupon2.CouponDetailLoading
import app.coupon2.CouponDetailReady
import app.coupon2.loadCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult

class CouponLoadCoroutine(
    private val viewModel: CouponDetailViewModel,
    private val couponCode: String,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(CouponDetailLoading)

        // Any other result leaves the state at loading and only emits a failure event, which the
        // screen's collector shows as a toast.
        when (val response = withContext(IoDispatcher) {
            viewModel.couponDetailPresenter.loadCoupon(forceRefresh, couponCode)
        }) {
            is ServiceResult.Success -> {
                // couponId is lateinit, so it is set before the state changes to ready.
                viewModel.couponId = response.body.id
                viewModel.setState(CouponDetailReady(response.body))
            }

            else -> viewModel.emitEvent(CouponDetailViewModel.CouponFailedEvent)
        }
    }
}
