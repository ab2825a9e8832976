package rewards

import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.ui.rewards.RewardsFragment

/** A partner offer opened from the rewards screen had expired: its message is shown and the offers are loaded again from the back end. */
class PartnerOfferExpiredListener(private val fragment: RewardsFragment) : (ErrorToastMessage) -> Unit {
    override fun invoke(message: ErrorToastMessage) {
        fragment.onPositionChanged(message.resId)
        fragment.viewModel.refreshRewards(forceRefresh = true, retry = false)
    }
}
