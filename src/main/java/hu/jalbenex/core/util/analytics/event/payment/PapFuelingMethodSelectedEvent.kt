/*
 * Reports the chosen fueling payment method (pre or post payment), whether it was picked
 * automatically or manually, and the post-payment availability.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class PapFuelingMethodSelectedEvent(
    val method: Method,
    val selectionType: SelectionType,
    val postPaymentStatus: AnalyticsEnum.PostPaymentStatus,
    val amount: Float?,
    val starred: Boolean?
) : VisibilityEvent("pap_fueling_method_selected") {

    @Suppress("EnumEntryName")
    enum class Method { pre_payment, post_payment }

    @Suppress("EnumEntryName")
    enum class SelectionType { automatic, manual }

    /**
     * amount and starred are nullable and sent as is, so a missing amount reaches the map as null,
     * not 0.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "method" to method.name,
        "selection_type" to selectionType.name,
        "post_payment_status" to postPaymentStatus.name,
        "amount" to amount,
        "starred" to starred
    )
}
