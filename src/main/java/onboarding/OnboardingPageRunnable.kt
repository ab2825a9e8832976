package onboarding

import androidx.viewpager2.widget.ViewPager2
import app.di.getTranslationByResId
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment

// Posted once the badge onboarding's pager has its pages (mode 0): the next button reads "finish" on the
// last page and "next" on the others.
class OnboardingPageRunnable(
    private val fragment: BadgeOnboardingFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        val binding = fragment.binding
        val pager = binding.pager
        val update = {
            val isLastPage = pager.currentItem == (pager.adapter?.itemCount ?: 0) - 1
            binding.nextButton.text = getTranslationByResId(
                if (isLastPage) R.string.badge_onboarding_finish else R.string.badge_onboarding_next,
                fragment.requireContext(),
                false
            )
        }
        update()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (fragment.view != null) update()
            }
        })
    }
}
