/*
 * Holds a tab's label and optional look: the text color is a resource id that defaults to core
 * white, and the background is an already resolved color.
 */
package app.ui.callbacks2

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import hu.jalbenex.core.R

data class TabData(
    val label: String,
    @ColorRes val textColor: Int = R.color.core_white,
    val contentDescription: String? = null,
    @ColorInt val backgroundColor: Int? = null
)
