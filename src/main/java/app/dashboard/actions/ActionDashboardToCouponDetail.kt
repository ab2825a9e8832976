/*
 * Navigation step from the dashboard that passes a reward id string and a tierReward flag as plain
 * Bundle values, which the destination reads back under the same two keys.
 */
package app.dashboard.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

data class ActionDashboardToCouponDetail(
    val rewardId: String,
    val tierReward: Boolean,
    ) : NavDirections {
    override val actionId: Int
        get() = R.id.actionDashboardToCouponDetail

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("rewardId", rewardId)
            putBoolean("tierReward", tierReward)
        }
}
