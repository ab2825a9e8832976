/*
 * Navigation directions from the summary screen to the PAP polling error screen, carrying one
 * PapPollingErrorScreenConfig argument under the key "screenConfig".
 */
package app.fueling

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.error.PapPollingErrorScreenConfig
import java.io.Serializable

data class PapPollingErrorNavAction(val screenConfig: PapPollingErrorScreenConfig) : NavDirections {

    override val actionId: Int = R.id.action_summary_to_pap_polling_error

    override val arguments: Bundle
        get() {
            // A fresh Bundle is created on each read of arguments.
            val result = Bundle()
            // The type check runs at runtime: Parcelable wins if both apply, Serializable is the
            // fallback, and any other type throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
                result.putParcelable("screenConfig", screenConfig as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PapPollingErrorScreenConfig::class.java)) {
                result.putSerializable("screenConfig", screenConfig as Serializable)
            } else {
                throw UnsupportedOperationException(PapPollingErrorScreenConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Prints the navigation action name rather than the class name.
     */
    override fun toString(): String = "ActionSummaryToPapPollingError(screenConfig=$screenConfig)"
}
