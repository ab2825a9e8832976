/*
 * Describes navigation along the scratchcard action, carrying one refresh flag.
 */
package app.rewards

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections

public data class ActionRewardsToScratchcard(
  public val forceRefresh: Boolean = true,
) : NavDirections {
  public override val actionId: Int = R.id.action_scratchcard

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // forceRefresh defaults to true, so ActionRewardsToScratchcard() asks the destination to
      // refresh.
      result.putBoolean("forceRefresh", this.forceRefresh)
      return result
    }
}
