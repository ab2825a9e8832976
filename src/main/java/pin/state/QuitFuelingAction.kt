/*
 * Navigation directions for the quit-fueling action that carry QuitFuelingDialogData. Each read of
 * arguments builds a new Bundle holding the data under the key "data".
 */
package pin.state

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

data class QuitFuelingAction(
    val data: QuitFuelingDialogData
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_quit_fueling

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is on the declared class, so the same branch is taken for every instance.
            // Parcelable wins over Serializable, and a class that is neither makes every read of
            // arguments throw.
            if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    QuitFuelingDialogData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    /**
     * Reports the name ActionPinInputToQuitFuelingDialog rather than the class name.
     */
    override fun toString(): String = "ActionPinInputToQuitFuelingDialog(data=$data)"
}
