/*
 * Builds a fresh consent card event of type Visible, with location coupons, on each invoke, so no
 * event object is shared between calls.
 */
package app.ui.rewards;

import hu.jalbenex.core.util.analytics.event.PersonalizedOfferConsentCardEvent;

import kotlin.jvm.functions.Function0;

public final class PersonalizedOfferConsentVisibleEventFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PersonalizedOfferConsentCardEvent(PersonalizedOfferConsentCardEvent.Type.Visible, PersonalizedOfferConsentCardEvent.Location.coupons);
    }
}
