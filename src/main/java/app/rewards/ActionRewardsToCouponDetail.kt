/*
 * Describes navigation along the coupon-detail action, carrying a reward id and a flag that says
 * whether it is a tier reward.
 */
package app.rewards

import hu.jalbenex.core.R
import android.os.Bundle
import androidx.navigation.NavDirections

public data class ActionRewardsToCouponDetail(
  public val rewardId: String,
  public val tierReward: Boolean,
) : NavDirections {
  public override val actionId: Int = R.id.action_coupon_detail

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("rewardId", this.rewardId)
      // Both values go under fixed keys, and a new bundle is built on each read.
      result.putBoolean("tierReward", this.tierReward)
      return result
    }
}
