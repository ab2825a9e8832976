/*
 * Launches OfferTypeToggler in the view model's scope for the offer type held in the pair; the
 * count in the pair's second slot is never read.
 */
package hu.jalbenex.core.ui.rewards.coupons

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import hu.jalbenex.core.data.network.model.loyalty.OfferType
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import kotlin.Pair
import app.rewards.OfferTypeToggler

class OfferTypeLaunchAction(
    private val fragment: RewardsCouponsFragment,
    private val offerTypeAndCount: Pair<OfferType, Int>
) : () -> Unit {
    override fun invoke() {
        // The cast throws if fragment.viewModel is not a RewardsViewModel.
        val viewModel = fragment.viewModel as RewardsViewModel
        val offerType = offerTypeAndCount.first
        viewModel.viewModelScope.launch(block = OfferTypeToggler(viewModel, offerType))
    }
}
