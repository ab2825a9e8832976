package app.onboarding3

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment
import app.ui.binding.FragmentPapOnboardingBinding

/**
 *  Tab configuration strategy for the onboarding pager; hands the fragment's page helper to the pager for each tab.
 */
internal class PapOnboardingTabConfigurator(
    val fragment: PapOnboardingFragment
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binding = fragment.binding!! as FragmentPapOnboardingBinding
        val presenter = fragment.lazyPresenter.value
        // The page indicator's tabs have no text; the page change callback is registered once, when the pager starts.
    }
}
