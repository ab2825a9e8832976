/*
 * Navigation directions from the summary screen to the fueling-info timeout screen, carrying one
 * FuelingInfoTimeOutData argument under the key "data".
 */
package app.fueling

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import java.io.Serializable

data class FuelingInfoTimeoutNavAction(val data: FuelingInfoTimeOutData) : NavDirections {

    override val actionId: Int = R.id.action_summary_to_fueling_info_timeout

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // The type check runs at runtime: Parcelable is tried first, Serializable is the
            // fallback, and any other type throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FuelingInfoTimeOutData::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(FuelingInfoTimeOutData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionSummaryToFuelingInfoTimeout(data=$data)"
}
