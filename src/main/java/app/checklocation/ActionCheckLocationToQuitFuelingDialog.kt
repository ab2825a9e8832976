/*
 * Describes the navigation action that opens the quit-fueling dialog, packing its
 * QuitFuelingDialogData into the bundle under the key "data".
 */
package app.checklocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

data class ActionCheckLocationToQuitFuelingDialog(
    val data: QuitFuelingDialogData
) : NavDirections {
    override val actionId: Int
        get() = hu.jalbenex.core.R.id.action_check_location_to_quit_fueling_dialog
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried before Serializable, and the test is on the class, so the
            // outcome is fixed. An unsupported type throws only when arguments is read, not when
            // the action is built.
            if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException("${QuitFuelingDialogData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
