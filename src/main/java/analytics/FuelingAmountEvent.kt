package analytics

import app.analytics2.VisibilityEvent

/** The fueling overview showed the amount to be authorised (in the currency's main unit, rounded). */
class FuelingAmountEvent(val amount: Float) : VisibilityEvent(eventName = "pap_fueling_amount") {
    override fun getParameters(): Map<String, Any?> = mapOf("amount" to amount)
}
