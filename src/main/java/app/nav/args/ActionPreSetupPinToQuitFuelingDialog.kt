/*
 * Builds the navigation directions for the action from the pre-setup PIN screen to the
 * quit-fueling dialog. Reading arguments packs the dialog data into a new Bundle under the key
 * "data", which the receiving destination reads back by that key.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

val R_actionPreSetupPinToQuitFuelingDialog: Int = 2131361991

data class ActionPreSetupPinToQuitFuelingDialog(val data: QuitFuelingDialogData) : NavDirections {
    override val actionId: Int = R_actionPreSetupPinToQuitFuelingDialog

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            return Bundle().apply {
                // The Parcelable check runs first, so a data type that implements both interfaces
                // is stored as Parcelable; if neither matches, every read of arguments throws
                // instead of returning a bundle.
                if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                    putParcelable("data", this@ActionPreSetupPinToQuitFuelingDialog.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                    putSerializable("data", this@ActionPreSetupPinToQuitFuelingDialog.data as Serializable)
                } else {
                    throw UnsupportedOperationException("${QuitFuelingDialogData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
}
