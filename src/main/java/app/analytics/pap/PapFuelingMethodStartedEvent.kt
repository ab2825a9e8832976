/*
 * Defines the pap_fueling_method_started event, whose single parameter is the nullable
 * post-payment status.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class PapFuelingMethodStartedEvent(
    val postPaymentStatus: AnalyticsEnum.PostPaymentStatus?,
) : VisibilityEvent(eventName = "pap_fueling_method_started") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "post_payment_status" to postPaymentStatus,
    )
}
