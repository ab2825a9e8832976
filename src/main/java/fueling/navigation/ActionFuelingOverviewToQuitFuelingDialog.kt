/*
 * Describes the navigation action from the fueling overview to the quit fueling dialog. Reading
 * arguments packs the QuitFuelingDialogData into a newly created Bundle under the key "data".
 */
package fueling.navigation

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import java.io.Serializable

data class ActionFuelingOverviewToQuitFuelingDialog(
    val `data`: QuitFuelingDialogData
) : NavDirections {
    override val actionId: Int = R.id.action_fuelingOverview_to_QuitFuelingDialog
    @Suppress("CanBeVal", "LocalVariableName")
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // This branching depends only on the compile-time type QuitFuelingDialogData, not on
            // the value held. Parcelable is preferred over Serializable.
            if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                __result.putParcelable("data", this.`data` as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                __result.putSerializable("data", this.`data` as Serializable)
            } else {
                // An enum type would pass the Serializable test above. Anything else fails here at
                // the moment arguments is requested.
                throw UnsupportedOperationException(QuitFuelingDialogData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }
}
