/*
 * Defines the pap_post_payment_finished event, which reports the charged amount as a non-null
 * Float.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent

class PapPostPaymentFinishedEvent(
    val charged: Float
) : VisibilityEvent(eventName = "pap_post_payment_finished") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "charged" to charged
    )
}
