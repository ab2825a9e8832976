package app.restore

import kotlinx.coroutines.CoroutineScope
import stickers.RestoreStickersViewModel

// Gives the stickers of the coupon [couponNumber] back, as a block for the view model's launch.
fun RestoreStickersCoroutine(
    viewModel: RestoreStickersViewModel,
    couponNumber: String
): suspend CoroutineScope.() -> Any? = {
    viewModel.restore(couponNumber)
}
