/*
 * Distance filter in whole kilometers; its badge formats the value through a string resource and
 * highlights no part.
 */
package hu.jalbenex.core.domain.model.stationfinderfilter

import hu.jalbenex.core.R

import android.content.Context

data class StationDistance(val kilometers: Int) : MileTorFilterable {
    override fun getBadgeText(context: Context): String =
        context.getString(R.string.filter_distance_badge_text, kilometers)

    override fun getBadgeHighlightedPart(context: Context): String? = null
}
