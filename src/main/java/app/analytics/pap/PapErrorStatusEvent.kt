/*
 * Defines the pap_fueling_error_visible event, which sends a nullable status, ses id and pump id
 * along with a type.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class PapErrorStatusEvent(
    val status: AnalyticsEnum.PapErrorStatus?,
    val sesId: String?,
    val pumpId: Int?
) : VisibilityEvent(eventName = "pap_fueling_error_visible") {
    /**
     * Fixed to the screen value on every instance rather than taken as a constructor argument.
     */
    val type: AnalyticsEnum.PapErrorScreenType = AnalyticsEnum.PapErrorScreenType.screen

    override fun getParameters(): Map<String, Any?> = mapOf(
        "status" to status,
        "ses_id" to sesId,
        "pump_id" to pumpId,
        "type" to type
    )
}
