package onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment

// Posted once the subscription onboarding's pager has its pages: the skip text is shown on every page
// but the last one.
internal class OnboardingPageSetupRunnable(private val fragment: SubscriptionOnboardingFragment) : Runnable {

    override fun run() {
        val binding = fragment.binding
        val pager = binding.pager
        val update = {
            val isLastPage = pager.currentItem == (pager.adapter?.itemCount ?: 0) - 1
            binding.skipText.visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
        }
        update()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (fragment.view != null) update()
            }
        })
    }
}
