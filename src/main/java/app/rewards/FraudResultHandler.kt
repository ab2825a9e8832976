/*
 * Handles the result of the fraud warning screen by opening the reward that FraudCheckHandler
 * stored in the view model.
 */
package app.rewards

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import hu.jalbenex.core.ui.rewards.RewardsFragment

internal class FraudResultHandler(
    private val fragment: RewardsFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result code is not read. Any return opens the reward when a coupon id was stored,
        // and nothing happens when tierName is null.
        fragment.viewModel.tierName?.let { couponId ->
            fragment.openReward(
                couponId = couponId,
                tierReward = fragment.viewModel.isLoyaltyEnabled
            )
        }
    }
}
