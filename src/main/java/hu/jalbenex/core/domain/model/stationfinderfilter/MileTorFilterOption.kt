/*
 * Wraps an IdNamePair as a filter badge whose text is the pair's name and which has no highlighted
 * part.
 */
package hu.jalbenex.core.domain.model.stationfinderfilter

import android.content.Context
import app.di.AutoLoginModel
import hu.jalbenex.core.data.network.model.miletor.IdNamePair

data class MileTorFilterOption(val idNamePair: IdNamePair) : MileTorFilterable, AutoLoginModel {
    override fun getBadgeText(context: Context): String = idNamePair.name
    override fun getBadgeHighlightedPart(context: Context): String? = null

    /**
     * Equality and hash use only the id, so two options with the same id but different names count
     * as equal, and services.remove in StationFilters drops a match by id; any other type falls
     * back to identity.
     */
    override fun equals(other: Any?) = if (other is MileTorFilterOption) idNamePair.id == other.idNamePair.id else super.equals(other)

    override fun hashCode(): Int = idNamePair.id.hashCode()
}
