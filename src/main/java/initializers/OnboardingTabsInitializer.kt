package initializers

import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment
import hu.jalbenex.core.ui.dashboard.badge.onboarding.PageChangeListener

// The page callback of the badge onboarding's pager (mode 1): updates the page animation and the next button.
class OnboardingTabsInitializer(
    private val fragment: BadgeOnboardingFragment,
    private val mode: Int
) : () -> PageChangeListener {

    override fun invoke(): PageChangeListener = PageChangeListener(fragment)
}
