/*
 * Reports an applied station filter as filter, with its type, its id, its mode (prefilter or
 * detailed) and the screen it was applied on.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class FilterEvent(
    val filterType: AnalyticsEnum.FilterType?,
    val filterId: String,
    val filterMode: FilterMode,
    val location: Location
) : VisibilityEvent("filter") {

    @Suppress("EnumEntryName")
    enum class FilterMode { prefilter, detailed }

    @Suppress("EnumEntryName")
    enum class Location { home_screen, stations }

    /**
     * filter_type is null when no FilterType was given; filterId is sent unchanged.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "filter_type" to filterType?.name,
        "filter_id" to filterId,
        "filter_mode" to filterMode.name,
        "location" to location.name
    )
}
