/*
 * Fixes one tier and one navigate action when created and passes them to the TierLevelBinder of
 * each holder it sets up, so all those holders show that tier.
 */
package app.adapters2

import app.rewards.tierbenefits.TierBenefitsNavigateAction
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.TierLevel

class TierLevelDelegate(
    private val tier: TierLevel,
    private val onTierClick: TierBenefitsNavigateAction
) : (ItemViewHolder) -> Unit {
    override fun invoke(p1: ItemViewHolder) {
        p1.bind(
            TierLevelBinder(
                p1, tier, onTierClick
            )
        )
    }
}
