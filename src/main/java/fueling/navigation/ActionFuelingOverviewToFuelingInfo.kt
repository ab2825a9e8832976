/*
 * Describes the navigation action from the fueling overview to the fueling info screen, carrying
 * one FuelingInfoData value. Each read of arguments builds a new Bundle holding that value under
 * the key "fuelingInfoData".
 */
package fueling.navigation

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import java.io.Serializable

data class ActionFuelingOverviewToFuelingInfo(
    val fuelingInfoData: FuelingInfoData
) : NavDirections {
    override val actionId: Int = R.id.action_fuelingOverview_to_FuelingInfo
    @Suppress("CanBeVal", "LocalVariableName")
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is stored as a
            // Parcelable. The test uses the declared class, not the runtime object.
            if (Parcelable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
                __result.putParcelable("fuelingInfoData", this.fuelingInfoData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FuelingInfoData::class.java)) {
                __result.putSerializable("fuelingInfoData", this.fuelingInfoData as Serializable)
            } else {
                // Enums implement Serializable and take the branch above. This error is raised
                // when arguments is read, not when the action is created.
                throw UnsupportedOperationException(FuelingInfoData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }
}
