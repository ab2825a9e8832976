/*
 * Navigation direction from the setup-flow intro to the PAP onboarding screen, carrying the
 * starting point as its one argument. Each read of arguments builds a new Bundle with the value
 * under the key setupFlowStartingPoint.
 */
package app.setupflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

data class ActionSetupFlowIntroToPapOnboarding(val setupFlowStartingPoint: SetupFlowStartingPoint) :
    NavDirections {

    override val actionId: Int
        get() = R.id.action_setupFlowIntro_to_papOnboarding

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the declared class, not the instance. Parcelable is tried first,
            // then Serializable, so an enum type takes the Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
                bundle.putParcelable("setupFlowStartingPoint", setupFlowStartingPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
                bundle.putSerializable("setupFlowStartingPoint", setupFlowStartingPoint as Serializable)
            } else {
                // The check never changes, so if the type is neither, every read of arguments
                // throws.
                throw UnsupportedOperationException(
                    SetupFlowStartingPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
