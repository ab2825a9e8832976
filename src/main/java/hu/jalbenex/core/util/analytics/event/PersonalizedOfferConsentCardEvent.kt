/*
 * Reports what happened to the personalized offer consent card by building the event name from the
 * Type suffix. For example, StartButtonTap gives personalized_offer_consent_card_start_button_tap,
 * sent with the location.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class PersonalizedOfferConsentCardEvent(val type: Type, val location: Location) :
    VisibilityEvent("personalized_offer_consent_card_${type.eventSuffix}") {

    enum class Type(val eventSuffix: String) { Visible("visible"), Closed("closed"), StartButtonTap("start_button_tap") }

    @Suppress("EnumEntryName")
    enum class Location { coupons, challenges }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}
