/*
 * Describes the navigation action back to the screen set up by TaldeLioQrCodeScreenConfig. It
 * carries that config in the argument bundle under the key "screenConfig".
 */
package app.checklocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import java.io.Serializable

data class ActionCheckLocationBackToTaldeLioQrCode(
    val screenConfig: TaldeLioQrCodeScreenConfig
) : NavDirections {
    override val actionId: Int
        get() = hu.jalbenex.core.R.id.action_check_location_back_to_scan_pump_qr_code
    override val arguments: Bundle
        get() = Bundle().apply {
            // The checks test the config class, not the instance, so the same branch is taken
            // every time. Parcelable wins if the type is both, and a type that is neither makes
            // reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
                putParcelable("screenConfig", screenConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
                putSerializable("screenConfig", screenConfig as Serializable)
            } else {
                throw UnsupportedOperationException("${TaldeLioQrCodeScreenConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
