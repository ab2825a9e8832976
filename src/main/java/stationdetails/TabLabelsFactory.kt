package stationdetails

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.callbacks2.TabData

/** Labels the station details tabs: each tab gets its title and its key (as the tab's tag). */
class TabLabelsFactory(
    private val tabLayout: TabLayout,
    private val titleList: Array<TabData>,
    private val keyList: Array<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titleList[position].label
        tab.contentDescription = titleList[position].contentDescription
        tab.tag = keyList[position]
    }
}
