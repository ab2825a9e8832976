package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** SwipeRefreshLayout in the app's brand colour (the theme's colorPrimary). */
open class CoreSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    init {
        val value = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)) {
            setColorSchemeColors(if (value.resourceId != 0) context.getColor(value.resourceId) else value.data)
        }
    }
}
