/*
 * Counts down ten seconds in one-second ticks and, when time runs out, switches the fragment to
 * the BAD_GPS_SIGNAL screen config.
 */
package app.checklocation

import android.os.CountDownTimer
import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig

class GpsSignalTimer(
    val fragment: CheckLocationFragment
) : CountDownTimer(10000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Only the timeout itself is of interest.
    }

    /**
     * Runs only if cancel() was not called within the ten seconds.
     */
    override fun onFinish() {
        fragment.showScreenConfig(TaldeLioQrCodeScreenConfig.BAD_GPS_SIGNAL)
    }
}
