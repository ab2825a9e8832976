/*
 * Decides how a reward is opened. At fraud level Yellow it stores the request in the view model
 * and launches a warning screen. At any other level it opens the reward directly.
 * FraudResultHandler completes the deferred case.
 */
package app.rewards

import android.content.Intent
import hu.jalbenex.core.controller.fraud.FraudWarningActivity
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.ui.rewards.RewardsFragment

internal class FraudCheckHandler(
    private val fragment: RewardsFragment
) : Function2<String, Boolean, Unit> {
    override fun invoke(couponId: String, tierReward: Boolean) {
        with(fragment) {
            if (viewModel.raltevexHelper.level == FraudLevel.Yellow) {
                with(viewModel) {
                    // These are stored so the result callback can open the same reward later:
                    // tierName holds the coupon id and isLoyaltyEnabled holds the tier flag.
                    tierName = couponId
                    isLoyaltyEnabled = tierReward
                }
                val intent = Intent(requireContext(), FraudWarningActivity::class.java)
                resultLauncher.launch(intent)
            } else {
                openReward(
                    couponId = couponId,
                    tierReward = tierReward
                )
            }
        }
    }
}
