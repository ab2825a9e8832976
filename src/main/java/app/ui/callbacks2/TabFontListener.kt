/*
 * Sets the custom tab title's typeface from theme font attributes: bold on selection and
 * reselection, regular on unselection. Tabs without a custom view, or without a customTabTitle
 * TextView, are skipped by the safe calls. Fonts are resolved through the tab view's context, so
 * that view's theme decides which font each attribute names.
 */
package app.ui.callbacks2

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import hu.jalbenex.core.R
import theme.resolveAttributeResourceId

internal class TabFontListener : TabLayout.OnTabSelectedListener {
    /**
     * Reselection applies bold again, matching onTabSelected, so the title stays bold if anything
     * else reset it.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.customTabTitle)?.apply {
            typeface =
                ResourcesCompat.getFont(
                    tab.view.context,
                    tab.view.context.resolveAttributeResourceId(R.attr.fontBold),
                )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.customTabTitle)?.apply {
            typeface =
                ResourcesCompat.getFont(
                    tab.view.context,
                    tab.view.context.resolveAttributeResourceId(R.attr.fontRegular),
                )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.customTabTitle)?.apply {
            typeface =
                ResourcesCompat.getFont(
                    tab.view.context,
                    tab.view.context.resolveAttributeResourceId(R.attr.fontBold),
                )
        }
    }
}
