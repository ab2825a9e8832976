/*
 * Defines the pap_error_click event. Its CTA value is nullable, while the error message is always
 * present, and the CTA key stays upper case.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent

class ResourceAnalyticsEvent(
    @Suppress("PropertyName") val CTA: String?,
    val errorId: String?,
    val errorMessage: String
) : VisibilityEvent(eventName = "pap_error_click") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "CTA" to CTA,
        "error_id" to errorId,
        "error_message" to errorMessage,
    )
}
