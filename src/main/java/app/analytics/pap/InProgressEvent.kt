/*
 * Defines the pap_fueling_in_progress event, which reports the ses and pump ids; either may be
 * null.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent

class InProgressEvent(
    val sesId: String?,
    val pumpId: Int?,
) : VisibilityEvent(eventName = "pap_fueling_in_progress") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "ses_id" to sesId,
        "pump_id" to pumpId
    )
}
