/*
 * One class covers both payment flows: isPostPayment only picks the event name, pre or post, and
 * is not kept.
 */
package app.analytics.pap

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.event.payment.Card

class PapCardSelectedEvent(
    isPostPayment: Boolean,
    val card: Card?,
) : VisibilityEvent(
    eventName = if (isPostPayment) "pap_post_payment_card_selected" else "pap_pre_payment_card_selected"
) {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "card" to card
    )
}
