/*
 * Reacts to ViewPager2 page changes by restarting or resetting the current page's animation and by
 * switching the button label and skip-text visibility. It does this through the fragment's binding
 * and onboardingPages.
 */
package hu.jalbenex.core.ui.subscription.onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import app.ext.getLocalizedString
import app.ext.resetAnimation
import app.ext.restartAnimation
import hu.jalbenex.core.R

internal class SubscriptionOnboardingPageCallback(
    private val fragment: SubscriptionOnboardingFragment,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        with(fragment) {
            // Finds the current page's animation by tag, for example the prefix followed by "2"
            // for page index 2. If no such view exists yet, it does nothing.
            val view = binding.pager.findViewWithTag<LottieAnimationView>(
                "SUBSCRIPTION_ONBOARDING_ITEM_PREFIX${binding.pager.currentItem}",
            ) ?: return
            when (state) {
                // The animation restarts when scrolling settles and resets when a drag begins. The
                // settling state is ignored.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    view.restartAnimation()
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    view.resetAnimation()
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        with(fragment) {
            binding.button.text =
                if (binding.pager.currentItem == onboardingPages.size - 1) {
                    binding.skipText.visibility = View.GONE
                    getLocalizedString(R.string.button_continue, false)
                } else {
                    binding.skipText.visibility = View.VISIBLE
                    getLocalizedString(R.string.subscription_onboarding_next_button, false)
                }
        }
    }
}
