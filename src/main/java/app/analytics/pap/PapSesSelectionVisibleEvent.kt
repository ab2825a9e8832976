/*
 * Defines the pap_ses_selection_visible event, which reports two fixed spot slots, each as an id
 * and a station status. An empty slot is still sent, with its keys mapped to null.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class PapSesSelectionVisibleEvent(
    val sesSpot1: String?,
    val sesStatus1: AnalyticsEnum.PapStationStatus?,
    val sesSpot2: String?,
    val sesStatus2: AnalyticsEnum.PapStationStatus?
) : VisibilityEvent(eventName = "pap_ses_selection_visible") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "ses_spot_1" to sesSpot1,
        "ses_status_1" to sesStatus1,
        "ses_spot_2" to sesSpot2,
        "ses_status_2" to sesStatus2
    )
}
