/*
 * Carries the setup-flow starting point into the setup-flow intro screen. The Bundle is rebuilt on
 * each read of arguments, with the value under the key "setupFlowStartingPoint".
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

data class ActionDashboardToSetupFlowIntro (
        val setupFlowStartingPoint: SetupFlowStartingPoint
) : NavDirections {

    override val actionId: Int get() = R.id.action_dashboard_to_setup_flow_intro

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
            result.putParcelable("setupFlowStartingPoint", this.setupFlowStartingPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
            result.putSerializable("setupFlowStartingPoint", this.setupFlowStartingPoint as Serializable)
        } else {
            throw UnsupportedOperationException(SetupFlowStartingPoint::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
