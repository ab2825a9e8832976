/*
 * Binds a tier button: it sets the button's currentTier to the tier given at construction and
 * attaches a ClickDispatcher around the navigate action. The item view must be a
 * RewardsBenefitsButton, and holder.item is never read, so every bind of this holder shows the
 * same tier.
 */
package app.adapters2

import app.payment.methods.ClickDispatcher
import app.rewards.tierbenefits.TierBenefitsNavigateAction
import clicks.bindClick
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.rewards.RewardsBenefitsButton

class TierLevelBinder(
    private val holder: ItemViewHolder,
    private val tier: TierLevel,
    private val onTierClick: TierBenefitsNavigateAction
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        (holder.itemView as RewardsBenefitsButton).currentTier = tier

        holder.itemView.bindClick(
            ClickDispatcher(
                onTierClick,
                1
            )
        )
    }

}
