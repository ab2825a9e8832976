package hu.jalbenex.core.ui.tier.overview

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.callbacks2.TabData

/** Labels the tier tabs with the tier names in the tiers' colours. */
class TierTabConfigurator(
    private val fragment: TierOverviewFragment,
    private val tabTitles: Array<TabData>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val data = tabTitles[position]
        tab.text = data.label
        tab.contentDescription = data.contentDescription
        tab.view.setBackgroundColor(data.backgroundColor ?: 0)
        tab.tabLabelTextColor(ContextCompat.getColor(fragment.requireContext(), data.textColor))
    }

    private fun TabLayout.Tab.tabLabelTextColor(color: Int) {
        (view.getChildAt(1) as? android.widget.TextView)?.setTextColor(color)
    }
}
