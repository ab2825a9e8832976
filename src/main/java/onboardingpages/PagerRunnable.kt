package onboardingpages

import app.ui.binding.FragmentOnboardingBinding
import hu.jalbenex.core.ui.onboarding.OnboardingFragment

// Once the pager is laid out, follows its page changes.
class PagerRunnable(private val fragment: OnboardingFragment, private val kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.binding as FragmentOnboardingBinding? ?: return
        binding.viewPager.registerOnPageChangeCallback(fragment.pageChangeListener)
    }
}
