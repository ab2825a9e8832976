/*
 * Contract for a filter badge: its full text plus an optional part to highlight, both resolved
 * through a Context.
 */
package hu.jalbenex.core.domain.model.stationfinderfilter

import android.content.Context
import app.di.AutoLoginModel

interface MileTorFilterable : AutoLoginModel {
    fun getBadgeText(context: Context): String
    fun getBadgeHighlightedPart(context: Context): String?
}
