/*
 * Navigation request from the dashboard to challenge details, carrying the challenge id as a
 * String under the key challengeId in a Bundle that is built anew on each read of arguments.
 */
package app.dashboard.actions

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ChallengeDetailsNavAction(
    val challengeId: String
) : NavDirections {
    override val actionId: Int =
        R.id.actionDashboardToChallengeDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("challengeId", this.challengeId)
            return result
        }

    override fun toString(): String = "ActionDashboardToChallengeDetails(challengeId=$challengeId)"
}
