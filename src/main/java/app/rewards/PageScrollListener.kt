/*
 * When a swipe settles to idle, asks the analytics manager to re-check hit boxes against the
 * fragment's activity.
 */
package app.rewards

import androidx.viewpager2.widget.ViewPager2
import hu.jalbenex.core.ui.rewards.RewardsFragment

internal class PageScrollListener(
    private val fragment: RewardsFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            fragment.analyticsManager.checkHitBoxes(fragment.activity)
        }
    }
}
