/*
 * Reacts to an expired partner offer: shows the error's text in the screen's toast, then reloads
 * the coupons and leaves the offers as they are.
 */
package rewards

import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.ui.rewards.RewardsFragment

internal class PartnerOfferExpiredListener(private val fragment: RewardsFragment) :
    Function1<ErrorToastMessage, Unit> {
    override fun invoke(error: ErrorToastMessage) {
        fragment.binding!!.toast.show(error.resId, null, null)
        fragment.viewModel.refreshRewards(refreshCoupons = true, refreshOffers = false)
    }
}
