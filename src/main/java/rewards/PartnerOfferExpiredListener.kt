package rewards

import hu.jalbenex.core.ui.rewards.RewardsFragment

/** A partner offer opened from the rewards screen had expired: the offers are loaded again from the back end. */
class PartnerOfferExpiredListener(private val fragment: RewardsFragment) : (Boolean) -> Unit {
    override fun invoke(expired: Boolean) {
        if (expired) {
            fragment.viewModel.refreshRewards(forceRefresh = true, retry = false)
        }
    }
}
