package hu.jalbenex.core.ui.tier.overview

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tier.TierDetailsFragment
import hu.jalbenex.core.domain.model.TierLevel
import javax.inject.Provider

/** One page of tier details per tier; the tiers above the current one are shown as hidden. */
class TierPagerAdapter(
    fragment: Fragment,
    private val tierDetailsFragmentProvider: Provider<TierDetailsFragment>,
    private val tiers: List<TierLevel>,
    private val currentTier: TierLevel,
    private val resources: Resources
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tiers.size

    override fun createFragment(position: Int): Fragment {
        val tier = tiers[position]
        return tierDetailsFragmentProvider.get().apply {
            arguments = bundleOf(
                "TIER_LEVEL" to tier,
                "IS_HIDDEN" to (tier.ordinal > currentTier.ordinal)
            )
        }
    }
}
