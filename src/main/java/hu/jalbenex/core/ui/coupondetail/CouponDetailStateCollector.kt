/*
 * Collects the coupon detail events. A failed load is turned into an error toast through the view
 * model.
 */
package hu.jalbenex.core.ui.coupondetail

import androidx.compose.runtime.MutableState
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.compose.component.common.toast.ToastType
import kotlinx.coroutines.flow.FlowCollector
import mvi.UiEvent
import app.toast.ToastData

class CouponDetailStateCollector(
    private val fragment: CouponDetailFragment,
    private val couponDetailReadyState: MutableState<Boolean>,
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        when (value) {
            CouponDetailViewModel.CouponFailedEvent -> fragment.viewModel.toastFromText(
                ToastData(R.string.coupon_load_failed_toast_message, type = ToastType.ERROR)
            )
            // The ready flag is only ever set to true here, so Compose readers of this state
            // switch to the loaded content.
            CouponDetailViewModel.CouponLoadedEvent -> couponDetailReadyState.value = true
        }
    }
}
