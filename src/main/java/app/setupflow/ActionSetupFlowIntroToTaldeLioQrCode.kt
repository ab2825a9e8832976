/*
 * Navigation direction from the setup-flow intro to the TaldeLio QR-code screen. It carries
 * screenConfig as its one argument, which is TaldeLioQrCodeScreenConfig.DEFAULT when the caller
 * passes none.
 */
package app.setupflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig
import java.io.Serializable

data class ActionSetupFlowIntroToTaldeLioQrCode(
    val screenConfig: TaldeLioQrCodeScreenConfig = TaldeLioQrCodeScreenConfig.DEFAULT
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_setupFlowIntro_to_taldeLioQrCode

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is preferred over Serializable. The choice rests on the declared class,
            // so it is the same for every instance.
            if (Parcelable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
                bundle.putParcelable("screenConfig", screenConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaldeLioQrCodeScreenConfig::class.java)) {
                bundle.putSerializable("screenConfig", screenConfig as Serializable)
            } else {
                // If the config type is neither, any caller that reads arguments gets this
                // exception.
                throw UnsupportedOperationException(
                    TaldeLioQrCodeScreenConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
