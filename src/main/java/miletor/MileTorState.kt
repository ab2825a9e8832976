package miletor

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.ui.onboarding.OnboardingFragment

// The onboarding pager's tabs are plain page dots: nothing to set on them.
class MileTorState(private val fragment: OnboardingFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.contentDescription = (position + 1).toString()
    }
}
