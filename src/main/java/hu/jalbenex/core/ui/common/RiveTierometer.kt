package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of the dashboard's tierometer animation. */
class RiveTierometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
