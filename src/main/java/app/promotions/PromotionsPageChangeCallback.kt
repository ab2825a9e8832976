/*
 * Re-runs the tracker's hit-box check whenever the first pager page is selected; selections of any
 * other page are ignored.
 */
package app.promotions

import androidx.viewpager2.widget.ViewPager2
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment

class PromotionsPageChangeCallback(
    val fragment: PromotionsListFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position == 0)
            fragment.viewModel.analyticsManager.checkHitBoxes(fragment.activity)
    }
}
