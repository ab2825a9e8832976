package app.ext

import androidx.viewpager2.widget.ViewPager2

/**
 * Helper class for updating the layout of the ViewPager2 on scroll
 */
class PagerLayoutListener(val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pager.requestLayout()
    }
}
