/*
 * Configures each onboarding tab by attaching the fragment's onboardingTabs page-change callback
 * to the pager; the tab itself is left unchanged.
 */
package app.onboarding

import app.ui.binding.BadgeOnboardingBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment

class OnboardingTabListener(private val fragment: BadgeOnboardingFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val pager = (fragment.binding!! as BadgeOnboardingBinding).pager
        // onConfigureTab runs once per tab position. Unregistering first stops the same callback
        // from being added again for every tab.
        pager.unregisterOnPageChangeCallback(fragment.onboardingTabs)
        pager.registerOnPageChangeCallback(fragment.onboardingTabs)
    }
}
