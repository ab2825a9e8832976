package tracking

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum

// The fuel amount selection screen was shown with the post payment option in the given status.
class SelectFuelAmountPostPaymentStatusInteractedAnalyticsEvent(
    val postPaymentStatus: AnalyticsEnum.PostPaymentStatus,
) : VisibilityEvent(eventName = "pap_select_fuel_amount_post_payment_status_interacted") {
    override fun getParameters(): Map<String, Any?> = mapOf(
        "post_payment_status" to postPaymentStatus,
    )
}
