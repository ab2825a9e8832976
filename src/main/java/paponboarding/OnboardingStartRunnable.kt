package paponboarding

import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment

// Once the pager is laid out: follows its page changes and shows the first page's state.
internal class OnboardingStartRunnable(private val fragment: PapOnboardingFragment) : Runnable {
    override fun run() {
        val binding = fragment.view?.let { fragment.binding } ?: return
        val listener = PapOnboardingFragment.PageChangeListener(fragment)
        binding.viewPager.registerOnPageChangeCallback(listener)
        listener.onPageSelected(binding.viewPager.currentItem)
    }
}
