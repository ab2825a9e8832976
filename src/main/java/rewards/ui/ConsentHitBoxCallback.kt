package rewards.ui

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.domain.delegate.PersonalizedConsentConfig
import hu.jalbenex.core.util.analytics.event.PersonalizedOfferConsentCardEvent

/**
 * Makes the event logged when the personalised offers consent card of [config] comes into view.
 * [hitBoxId] tells the card's hit boxes apart (1: the card itself).
 */
class ConsentHitBoxCallback(
    private val config: PersonalizedConsentConfig,
    private val hitBoxId: Int
) : () -> VisibilityEvent {
    override fun invoke(): VisibilityEvent =
        PersonalizedOfferConsentCardEvent(PersonalizedOfferConsentCardEvent.Type.Visible, config.eventSource)
}
