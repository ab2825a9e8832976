package app.coupon.ui2

import android.os.CountDownTimer

/** Counts down to the end of a coupon's time window, reporting the time left every second. */
class CouponCountdownTimer(
    millisInFuture: Long,
    private val onTimeLeft: (Long) -> Unit,
    private val onTimeUp: () -> Unit
) : CountDownTimer(millisInFuture, TICK_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        onTimeLeft(millisUntilFinished)
    }

    override fun onFinish() {
        onTimeUp()
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}
