package analytics.events

import app.analytics2.VisibilityEvent
import app.ext.toTriState

class AgencyGameConsentChangedEvent(val consented: Boolean) : VisibilityEvent("agency_game_consent_changed") {

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "consent" to consented.toTriState(),
        )

}
