package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet

/** The app's tab layout; the same view is also used as a [MolTabLayout]. */
open class CoreTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle,
) : MolTabLayout(context, attrs, defStyleAttr)
