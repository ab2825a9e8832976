/*
 * Holds the filtered list of finished challenges and compares states by that list, so two loads
 * giving equal lists produce equal states.
 */
package app.challenges.rewards

import hu.jalbenex.core.domain.model.ChallengeItem

class ReadyState(val completedChallenges: List<ChallengeItem>) : RewardsState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ReadyState && completedChallenges == other.completedChallenges
    }

    override fun hashCode(): Int {
        return completedChallenges.hashCode()
    }

    override fun toString(): String {
        return "Ready(completedChallenges=$completedChallenges)"
    }
}
