/*
 * Navigation step from the dashboard that carries a SetupFlowStartingPoint under the key
 * "setupFlowStartingPoint", rebuilt into a new Bundle each time arguments is read.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

data class ActionDashboardToPapOnboarding(
    val setupFlowStartingPoint: SetupFlowStartingPoint,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToPapOnboarding

    override val arguments: Bundle
        get() = Bundle().apply {
            // An enum type that does not declare Parcelable takes the Serializable branch, because
            // Java enums are Serializable; the exception is thrown from this getter at navigation
            // time, not when the object is constructed.
            if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
                putParcelable("setupFlowStartingPoint", setupFlowStartingPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
                putSerializable("setupFlowStartingPoint", setupFlowStartingPoint as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SetupFlowStartingPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
