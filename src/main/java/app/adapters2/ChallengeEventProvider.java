/*
 * Builds a visibility analytics event for a challenge offer on demand, from a challenge, location
 * and position captured when the provider is created.
 */
package app.adapters2;

import app.analytics2.VisibilityEvent;
import app.analytics2.events.BaseOfferEventData;

import hu.jalbenex.core.domain.model.ChallengeItem;
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent;

import kotlin.jvm.functions.Function0;

public final class ChallengeEventProvider implements Function0<VisibilityEvent> {
    public final ChallengeItem challenge;
    public final BaseOfferEvent.Location location;
    public final int position;

    public ChallengeEventProvider(ChallengeItem challengeItem, BaseOfferEvent.Location location2, int i) {
        this.challenge = challengeItem;
        this.location = location2;
        this.position = i;
    }

    @Override
    public final VisibilityEvent invoke() {
        ChallengeItem challengeItem = this.challenge;
        // Offer type is always challenge, title and id come from the challenge, and the final flag
        // is always false here, whereas the coupon provider derives it from the coupon's code.
        return new BaseOfferEventData(BaseOfferEvent.OfferType.challenge, challengeItem.getTitle(), challengeItem.getId(), this.location, this.position, false);
    }
}
