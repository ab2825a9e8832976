package app.coupon.ui2

import androidx.compose.runtime.DisposableEffectResult

/** Stops a coupon countdown when the composable that started it leaves the composition. */
class CountdownDisposable(private val timer: CouponCountdownTimer) : DisposableEffectResult {
    override fun dispose() {
        timer.cancel()
    }
}
