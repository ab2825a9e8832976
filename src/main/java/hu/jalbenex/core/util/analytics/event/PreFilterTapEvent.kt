/*
 * Reports a tap on a prefilter with its filter type and id, its list position and whether it
 * filters stations or services.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class PreFilterTapEvent(
    val filterType: AnalyticsEnum.FilterType?,
    val filterId: String,
    val position: Int,
    val prefilterType: PrefilterType
) : VisibilityEvent("prefilter_tap") {

    @Suppress("EnumEntryName")
    enum class PrefilterType { stations, services }

    /**
     * position is sent 1-based: the item at index 0 is reported as 1.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "filter_type" to filterType?.name,
        "filter_id" to filterId,
        "position" to position + 1,
        "prefilter_type" to prefilterType.name
    )
}
