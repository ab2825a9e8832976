/*
 * Describes navigation along the challenge-details action, putting the challenge id into a fresh
 * argument bundle on every read.
 */
package app.rewards

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections

public data class ActionRewardsToChallengeDetails(
  public val challengeId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_challenge_details

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The key has to match the argument name the destination reads.
      result.putString("challengeId", this.challengeId)
      return result
    }
}
