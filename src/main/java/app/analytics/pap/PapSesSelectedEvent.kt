/*
 * Defines the pap_ses_selected event, which reports the chosen ses id and its station status; both
 * are nullable.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class PapSesSelectedEvent(
    val sesId: String?,
    val sesStatus: AnalyticsEnum.PapStationStatus?
) : VisibilityEvent(eventName = "pap_ses_selected") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "ses_id" to sesId,
        "ses_status" to sesStatus,
    )
}
