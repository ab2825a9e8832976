/*
 * Sets each tab's text from a label list indexed by tab position.
 */
package app.rewards

import hu.jalbenex.core.databinding.FragmentRewardsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.ui.rewards.RewardsFragment

internal class TabConfigurator(
    private val fragment: RewardsFragment,
    private val tabs: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The non-null assertion throws if the binding is gone. tabs needs an entry for every
        // position, or the indexing throws.
        with(fragment.binding!! as FragmentRewardsBinding) {
            tab.text = tabs[position]
        }
    }
}
