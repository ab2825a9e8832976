package app.ext

import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import app.ext.dpToPx
import androidx.core.view.children

/**
 * Helper class for adjusting the widths of the tab layout elements after a layout pass
 */
class TabWidthAdjuster(val tabLayout: TabLayout, val tabStrip: ViewGroup): Runnable {
    override fun run() {
        val margin = 12.dpToPx()
        val layoutWidth = tabLayout.width - (margin * 2)
        val width = tabStrip.children.map( WidthMapper(WidthMapper.NONE) ).sumOf { it as Int }

        //Length of the tabs are less than the length of the layout, stretch the tabs proportionally to fill the layout
        if (width < layoutWidth) {
            var i = 0
            while (i < tabStrip.childCount) {
                val child = tabStrip.getChildAt(i++) ?: throw IndexOutOfBoundsException()
                val layoutParams = child.layoutParams as LinearLayout.LayoutParams
                // Calculate the percentage of the layout width and the current child's width compared to the tab length
                layoutParams.width = (child.width.toFloat() / width * layoutWidth).toInt()
                child.layoutParams = layoutParams
            }

            TabMarginUtils.setEdgeMargins(tabStrip, margin)
        }
        else {
            //Length of the tabs are more than the layout, just set the margins of the first and last element
            TabMarginUtils.setEdgeMargins(tabStrip, margin)
        }

        tabLayout.requestLayout()
    }
}
