/*
 * Navigation directions for the action from the unable-to-reserve-pump screen to the QR-code
 * screen. They carry one screenConfig argument, which defaults to I_AM_AT_DIFFERENT_STATION. Each
 * read of arguments builds a new Bundle and stores the config under the "screenConfig" key.
 */
package app.fueling2

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import java.io.Serializable

data class ActionUnableToReservePumpToGarriMexFromQr(
    val screenConfig: TaldeLioQrCodeScreenConfig = TaldeLioQrCodeScreenConfig.I_AM_AT_DIFFERENT_STATION
) : NavDirections {

    override val actionId: Int = R.id.action_unableToReservePump_to_garriMexFromQr

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the config class, not on the value. An enum class takes the
            // Serializable branch, because Enum implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
                result.putParcelable("screenConfig", this.screenConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
                result.putSerializable("screenConfig", this.screenConfig as Serializable)
            } else {
                // Thrown on every read of arguments when the type is neither Parcelable nor
                // Serializable.
                throw UnsupportedOperationException(
                    TaldeLioQrCodeScreenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
