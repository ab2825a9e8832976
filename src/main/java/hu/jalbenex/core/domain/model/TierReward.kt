/*
 * One reward entry: an optional icon and Int text values, with highlighted text and parameters
 * defaulting to null.
 */
package hu.jalbenex.core.domain.model

import android.graphics.drawable.Drawable
import app.di.AutoLoginModel

data class TierReward(
    val icon: Drawable?,
    val title: Int,
    val subTitle: Int,
    val highlightedText: Int? = null,
    val subTitleParam: Int? = null,
    val highlightedTextParam: Int? = null,
) : AutoLoginModel
