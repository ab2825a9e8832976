/*
 * Defines the pap_error_visible event, whose getParameters exposes its five fields under
 * snake_case keys; only hasCta is converted, through toTriState, instead of being passed as a raw
 * Boolean.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent
import app.ext.toTriState
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class AnalyticsEvent(
    val type: AnalyticsEnum.PapErrorScreenType?,
    val errorId: String?,
    val hasCta: Boolean,
    val errorMessage: String,
    val errorCode: String?
) : VisibilityEvent(eventName = "pap_error_visible") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "type" to type,
        "error_id" to errorId,
        "is_there_CTA" to hasCta.toTriState(),
        "error_message" to errorMessage,
        "error_code" to errorCode,
    )
}
