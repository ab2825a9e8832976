/*
 * Builds a TabLayout that adds a TabFontListener only when the current theme resolves both
 * fontBold and fontRegular to a non-zero resource. If either is missing, the tabs keep their
 * default font handling.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import app.ui.callbacks2.TabFontListener
import com.google.android.material.tabs.TabLayout
import hu.jalbenex.core.R
import theme.resolveAttributeResourceId

/** TabLayout whose custom tab titles (R.id.customTabTitle) are bold when selected (the theme's fontBold / fontRegular). */
open class MolTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle,
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        if (resolveAttributeResourceId(context, R.attr.fontBold) != 0 &&
            resolveAttributeResourceId(context, R.attr.fontRegular) != 0
        ) {
            addOnTabSelectedListener(TabFontListener())
        }
    }
}
