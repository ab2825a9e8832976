/*
 * Reacts to pager scroll-state changes on the badge onboarding screen. It restarts or resets the
 * Lottie animation on the current page, then sets the next-button text depending on the last page
 * and customer consent.
 */
package hu.jalbenex.core.ui.dashboard.badge.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import app.ext.resetAnimation
import app.ext.restartAnimation

class PageChangeListener(private val fragment: BadgeOnboardingFragment) : ViewPager2.OnPageChangeCallback() {

    /**
     * The parameter is a ViewPager2 scroll state, not a page index: 0 is idle, 1 is dragging and 2
     * is settling.
     */
    override fun onPageScrollStateChanged(position: Int) {
        // Restart or reset the animation of the current page
        fragment.currentBinding?.pager?.let { pager ->
            pager.findViewWithTag<LottieAnimationView?>("BADGE_ONBOARDING_ITEM_PREFIX" + pager.currentItem)?.let { view ->
                when (position) {
                    0 -> view.restartAnimation()
                    1 -> view.resetAnimation()
                }
            }
        }

        // With 3 pages, this is true only at item 2. An empty list gives -1, and a null binding
        // compares null, so both give false.
        val finalPage = fragment.currentBinding?.pager?.currentItem == fragment.onboardingPages.size - 1
        var text = 2132017343
        if (finalPage) {
            val customer = fragment.persistentDataSource.customer
            // A null customer or consent that is not true keeps the default text.
            if (customer?.isPersonalizedOffersConsentAccepted == true) {
                text = 2132017342
            }
        }

        fragment.currentBinding?.nextButton?.setTextRemote(text)
    }
}
