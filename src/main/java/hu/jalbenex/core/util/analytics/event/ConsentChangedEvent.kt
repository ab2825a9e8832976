/*
 * Reports a consent change as consent_changed, carrying all three offer consents and not only the
 * one that changed. The create factory fills the flags from the customer's current consents.
 * getParameters passes each nullable flag through toTriState and adds the location name and the
 * optional consentId.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent
import app.ext.toTriState
import hu.jalbenex.core.domain.model.Customer

class ConsentChangedEvent(
    val willReceiveGeneralPromotions: Boolean?,
    val willReceivePersonalPromotions: Boolean?,
    val willReceivePartnersPromotions: Boolean?,
    val location: Location,
    val consentId: String? = null
) : VisibilityEvent("consent_changed") {

    @Suppress("EnumEntryName")
    enum class Location { post_registration, profile_consents, survey, special_offers, partner_offers, badges_onboarding }

    /**
     * consent_id goes into the map as is, so it is null when create was called without one.
     */
    override fun getParameters(): Map<String, Any?> = mapOf(
        "general_offers" to willReceiveGeneralPromotions.toTriState(),
        "personalized_offers" to willReceivePersonalPromotions.toTriState(),
        "partner_offers" to willReceivePartnersPromotions.toTriState(),
        "location" to location.name,
        "consent_id" to consentId
    )

    /**
     * The location decides which flag consentGiven fills. At partner_offers it fills the partner
     * flag, and the personalized flag comes from the customer; at every other location it fills
     * the personalized flag. With a null customer, the flags consentGiven does not fill are null.
     * Example: survey, consentGiven true, customer null gives general null, personal true,
     * partners null.
     */
    companion object {
        /** The customer's current consents, with the one the [location] asks about set to [consentGiven]. */
        fun create(location: Location, customer: Customer? = null, consentGiven: Boolean, consentId: String? = null): ConsentChangedEvent =
            ConsentChangedEvent(
                willReceiveGeneralPromotions = customer?.isGeneralOffersConsentAccepted,
                willReceivePersonalPromotions = if (location == Location.partner_offers) customer?.isPersonalizedOffersConsentAccepted else consentGiven,
                willReceivePartnersPromotions = if (location == Location.partner_offers) consentGiven else customer?.isTelleTixConsentAccepted,
                location = location,
                consentId = consentId
            )
    }
}
