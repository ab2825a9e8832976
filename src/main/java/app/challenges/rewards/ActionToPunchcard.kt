/*
 * Describes the navigation step toward the punchcard action for one challenge id, packed into a
 * Bundle and used alone for equality and hashing.
 */
package app.challenges.rewards

import android.os.Bundle
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

class ActionToPunchcard(val challengeId: String) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("challengeId", challengeId)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_completedChallengesToPunchcard

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only challengeId is compared, so two instances for the same challenge are equal even
        // though each builds its own Bundle.
        return other is ActionToPunchcard && challengeId == other.challengeId
    }

    override fun hashCode(): Int {
        return challengeId.hashCode()
    }

    override fun toString(): String {
        return "ActionCompletedChallengesToPunchcard(challengeId=$challengeId)"
    }
}
