/*
 * Counts down once over the given milliseconds in one-second ticks, does nothing on each tick, and
 * calls the supplied callback when time runs out.
 */
package app.toast

import android.os.CountDownTimer

class AutoDismissTimer(
    millisInFuture: Long,
    private val onFinish: (() -> Unit)
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        onFinish.invoke()
    }
}
