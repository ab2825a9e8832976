/*
 * Describes the navigation action from location checking to pump selection, passing the station id
 * as the string argument "pumpStationId".
 */
package app.checklocation

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionCheckLocationToGarriMex(
    val pumpStationId: String
) : NavDirections {
    override val actionId: Int
        get() = hu.jalbenex.core.R.id.action_check_location_to_pump_selection
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("pumpStationId", pumpStationId)
        }
}
