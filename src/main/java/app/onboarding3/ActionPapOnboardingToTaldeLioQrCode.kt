/*
 * Navigation action to the QR code screen that carries the screen config, DEFAULT unless given, as
 * the single "screenConfig" argument.
 */
package app.onboarding3

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import java.io.Serializable

data class ActionPapOnboardingToTaldeLioQrCode(
    val screenConfig: TaldeLioQrCodeScreenConfig = TaldeLioQrCodeScreenConfig.DEFAULT
) : NavDirections {

    /**
     * Rebuilt on each access. The config type is checked at run time: Parcelable wins when both
     * interfaces apply, and a type with neither throws UnsupportedOperationException.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
            result.putParcelable("screenConfig", this.screenConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
            result.putSerializable("screenConfig", this.screenConfig as Serializable)
        } else {
            throw UnsupportedOperationException(TaldeLioQrCodeScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int
        get() = R.id.action_pap_onboarding_to_scan_pump_qr_code
}
