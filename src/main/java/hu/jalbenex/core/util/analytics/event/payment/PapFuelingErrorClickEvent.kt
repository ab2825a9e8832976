/*
 * Reports the button the customer chose on a fueling error, with the error status, its type and
 * its message.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class PapFuelingErrorClickEvent(
    val status: AnalyticsEnum.PapErrorStatus,
    val type: Any?,
    val message: String?,
    val callToAction: CallToAction
) : VisibilityEvent("pap_fueling_error_click") {

    /**
     * This enum is sent by value, not name, so uppercase entries map to lowercase strings.
     */
    enum class CallToAction(val value: String) {
        TRY_AGAIN("try_again"), CANCEL("cancel"), CONTACT_SUPPORT("contact_support"), quit("quit")
    }

    /**
     * type is Any?, so it is sent as its toString, or null.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "status" to status.name,
        "type" to type?.toString(),
        "message" to message,
        "call_to_action" to callToAction.value
    )
}
