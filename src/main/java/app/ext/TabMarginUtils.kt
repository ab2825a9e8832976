package app.ext

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import androidx.core.view.children

/**
 * Singleton object for helping TabLayout set their margins
 */
object TabMarginUtils {
    fun setEdgeMargins(viewGroup: ViewGroup?, margin: Int) {
        val firstChild: View = viewGroup!!.children
            .first()

        var layoutParams = firstChild.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = margin
        firstChild.layoutParams = layoutParams

        val lastChild: View = viewGroup.children
            .last()
        layoutParams = lastChild.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginEnd = margin
        lastChild.layoutParams = layoutParams
    }

    fun applyEdgeMargins(tabLayout: TabLayout) {
        // The first child of the TabLayout holds the tab views
        val tabStrip: ViewGroup = tabLayout.children.first() as ViewGroup

        tabLayout.post(TabWidthAdjuster(tabLayout, tabStrip))
    }
}

// Start margin on the first tab, end margin on the last
fun TabLayout.applyEdgeMargins() = TabMarginUtils.applyEdgeMargins(this)
