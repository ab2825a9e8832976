/*
 * Navigation action to the quit-fueling dialog that carries QuitFuelingDialogData under the key
 * "data". Each read of arguments builds a fresh Bundle, and the type check is on the declared
 * class rather than the instance. Parcelable takes priority over Serializable, and a type that
 * implements neither throws UnsupportedOperationException.
 */
package pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

data class ActionPinCreateToQuitFuelingDialog(val data: QuitFuelingDialogData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_pin_create_to_quitFuelingDialog

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                bundle.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                bundle.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
