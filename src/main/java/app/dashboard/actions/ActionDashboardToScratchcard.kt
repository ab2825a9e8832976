/*
 * Navigation step from the dashboard with one forceRefresh flag, which is true unless the caller
 * passes false, as ScratchCardClickHandler does.
 */
package app.dashboard.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

data class ActionDashboardToScratchcard(
    val forceRefresh: Boolean = true,
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToScratchcard

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("forceRefresh", forceRefresh)
        }
}
