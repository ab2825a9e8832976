package app.promotions

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment

class PromotionsTabSelectedListener(
    val promotionsListFragment: PromotionsListFragment,
    val tabLabels: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The fragment registers its page callback itself; a tab only gets its label
        promotionsListFragment.binding!!.tabLayout.setTabLabel(tab, tabLabels[position])
    }
}
