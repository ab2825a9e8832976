package app.promotions

import com.google.android.material.tabs.TabLayout

// Gives a tab of the promotions pager its label.
fun TabLayout.setTabLabel(tab: TabLayout.Tab, label: String) {
    tab.text = label
}
