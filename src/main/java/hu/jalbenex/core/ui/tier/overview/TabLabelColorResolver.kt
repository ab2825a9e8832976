package hu.jalbenex.core.ui.tier.overview

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import android.content.Context
import androidx.core.content.ContextCompat
import hu.jalbenex.core.domain.model.TierLevel
import javax.inject.Inject

/** The colours of the tier tabs' labels: each tier's own text and background colour. */
class TabLabelColorResolver @Inject constructor(private val context: Context) {

    @ColorRes
    fun textColorFor(tier: TierLevel): Int = tier.textColor

    @ColorInt
    fun backgroundColorFor(tier: TierLevel): Int = ContextCompat.getColor(context, tier.color)
}
