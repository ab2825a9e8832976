/*
 * Flips one offer type in the view model's selection, adding it if absent and removing it if
 * present, then stores the new list and refilters coupons and partner offers.
 */
package app.rewards

import hu.jalbenex.core.data.network.model.loyalty.OfferType
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import mvi.launchExclusive
import kotlinx.coroutines.CoroutineScope

class OfferTypeToggler(private val viewModel: RewardsViewModel, private val offerType: OfferType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Works on a copy of the flow's value; if the type appears twice, removal drops only its
        // first occurrence.
        val newOfferTypes = viewModel.offerTypeFlow.value.toMutableList()
        if (viewModel.offerTypeFlow.value.contains(offerType)) newOfferTypes.remove(offerType) else newOfferTypes.add(
            offerType
        )
        viewModel.selectOfferTypes(newOfferTypes)
        viewModel.launchExclusive {
            viewModel.showCoupons(viewModel.filterCouponsByOfferType(viewModel.coupons))
            // Partner offers are filtered from filteredCoupons rather than from coupons.
            viewModel.showTelleTix(viewModel.filterCouponsByOfferType(viewModel.filteredCoupons))
        }
    }
}
