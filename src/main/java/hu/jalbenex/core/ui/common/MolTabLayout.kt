package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class MolTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle,
) : TabLayout(context, attrs, defStyleAttr)
