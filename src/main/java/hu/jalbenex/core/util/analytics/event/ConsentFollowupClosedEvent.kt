/*
 * Reports that a consent follow-up was closed, sending the ConsentType entry name under
 * consent_type.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class ConsentFollowupClosedEvent(val consentType: ConsentType) : VisibilityEvent("consent_followup_closed") {

    @Suppress("EnumEntryName")
    enum class ConsentType { personalized_offers, general_offers, partner_offers }

    override fun getParameters(): Map<String, Any?> = mapOf("consent_type" to consentType.name)
}
