/*
 * Reports an added credit card, with the Location entry name, such as payment or setup, naming the
 * flow it was added in.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent

class PapCreditCardAddedEvent(val location: Location) : VisibilityEvent("pap_credit_card_added") {

    @Suppress("EnumEntryName")
    enum class Location { payment, profile, subscription, setup }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}
