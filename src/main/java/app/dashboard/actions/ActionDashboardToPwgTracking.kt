/*
 * Navigation step from the dashboard that sends the same PrizeWinningGameData under the same key
 * as ActionDashboardToPrizeWinningGameDetails but with its own action id, so one argument shape
 * serves both destinations.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable

data class ActionDashboardToPwgTracking(
    val prizeWinningGameData: PrizeWinningGameData,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToPwgTracking

    override val arguments: Bundle
        get() = Bundle().apply {
            // The class-level check picks putParcelable if PrizeWinningGameData implements
            // Parcelable, otherwise putSerializable, and otherwise throws
            // UnsupportedOperationException at the moment arguments is read.
            if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
                putParcelable("prizeWinningGameData", prizeWinningGameData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
                putSerializable("prizeWinningGameData", prizeWinningGameData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PrizeWinningGameData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
