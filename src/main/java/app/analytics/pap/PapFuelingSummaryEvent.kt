/*
 * Defines the pap_fueling_summary event, which carries nullable ses_id and pump_id parameters.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent

class PapFuelingSummaryEvent(
    val sesId: String?,
    val pumpId: Int?
) : VisibilityEvent(eventName = "pap_fueling_summary") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "ses_id" to sesId,
        "pump_id" to pumpId
    )
}
