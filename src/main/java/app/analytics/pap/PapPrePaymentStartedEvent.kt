/*
 * Defines the pap_pre_payment_started event, which reports only the preauthorised amount, as a
 * non-null Float.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent

class PapPrePaymentStartedEvent(
    @Suppress("PropertyName") val preauthorised: Float
) : VisibilityEvent(eventName = "pap_pre_payment_started") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "preauthorised" to preauthorised
    )
}
