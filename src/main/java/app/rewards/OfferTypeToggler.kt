package app.rewards

import hu.jalbenex.core.data.network.model.loyalty.OfferType
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import mvi.launchExclusive

class OfferTypeToggler(private val viewModel: RewardsViewModel, private val offerType: OfferType) {
    operator fun invoke() {
        val newOfferTypes = viewModel.offerTypeFlow.value.toMutableList()
        if (viewModel.offerTypeFlow.value.contains(offerType)) newOfferTypes.remove(offerType) else newOfferTypes.add(
            offerType
        )
        viewModel.offerTypeFlow.value = newOfferTypes
        viewModel.launchExclusive {
            viewModel.couponsFlow.value = viewModel.filterCouponsByOfferType(viewModel.coupons)
            viewModel.telleTixFlow.value = viewModel.filterCouponsByOfferType(viewModel.filteredCoupons)
        }
    }
}
