/*
 * Navigation directions carrying one UnableToReservePumpData under the key "data" for a fixed
 * action id; each read of arguments creates a new Bundle.
 */
package app.fueling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import java.io.Serializable

data class ActionMivoFenOptionsToUnableToReservePump(
    val `data`: UnableToReservePumpData
) : NavDirections {
    override val actionId = 2131362054

    override val arguments: Bundle
        get() = Bundle().apply {
            // Storage is chosen from the declared type, so all reads take the same branch;
            // Parcelable is tried before Serializable, and a type implementing neither throws at
            // every read.
            if (Parcelable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
                putParcelable("data", this@ActionMivoFenOptionsToUnableToReservePump.data as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UnableToReservePumpData::class.java)) {
                putSerializable("data", this@ActionMivoFenOptionsToUnableToReservePump.data as
                        Serializable)
            } else {
                throw UnsupportedOperationException("${UnableToReservePumpData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
