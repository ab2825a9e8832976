/*
 * Navigation step from the dashboard carrying a single challengeId string, stored under the key
 * "challengeId" in a Bundle rebuilt on every read.
 */
package app.dashboard.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

data class ActionDashboardToPunchcard(
    val challengeId: String,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToPunchcard

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("challengeId", challengeId)
        }
}
