package hu.jalbenex.core.ui.tier.overview

import hu.jalbenex.core.domain.model.TierOverviewData

/** Once the tiers are laid out, opens the page of the member's current tier. */
class PostRenderRunnable(
    private val fragment: TierOverviewFragment,
    private val data: TierOverviewData
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val binding = fragment.binding
        val index = data.tierometerData.currentTier.ordinal
        binding.viewPager.setCurrentItem(index, false)
        binding.tabLayout.getTabAt(index)?.select()
    }
}
