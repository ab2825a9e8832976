/*
 * Contract each loyalty tier fulfils: colour and style resource IDs, an analytics name, links to
 * neighbouring tiers, and a name and icon looked up through a Context.
 */
package hu.jalbenex.core.domain.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import hu.jalbenex.core.util.analytics.AnalyticsEnum

interface Tier {

    @get:ColorRes
    val color: Int

    @get:StyleRes
    val style: Int

    @get:ColorRes
    val textColor: Int
    val analyticsName: AnalyticsEnum.Tier

    val nextTier: TierLevel?

    val previousTier: TierLevel?

    fun getName(context: Context): String

    fun getTierIcon(context: Context): Int
}
