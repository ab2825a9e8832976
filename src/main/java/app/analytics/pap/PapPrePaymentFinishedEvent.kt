/*
 * Defines the pap_pre_payment_finished event, which reports both the preauthorised and the charged
 * amounts as non-null Floats.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent

class PapPrePaymentFinishedEvent(
    @Suppress("PropertyName") val preauthorised: Float,
    @Suppress("PropertyName") val charged: Float,
) : VisibilityEvent(eventName = "pap_pre_payment_finished") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "preauthorised" to preauthorised,
        "charged" to charged
    )
}
