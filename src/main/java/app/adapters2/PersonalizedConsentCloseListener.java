/*
 * Click listener for a personalized offer consent card's close control: it logs an analytics event
 * and then runs a close callback.
 */
package app.adapters2;

import android.view.View;

import app.analytics2.HitBoxTracker;

import hu.jalbenex.core.domain.delegate.PersonalizedConsentConfig;
import hu.jalbenex.core.util.analytics.event.PersonalizedOfferConsentCardEvent;

import kotlin.jvm.functions.Function0;

import rewards.ui.ConsentCloseCallback;

public final class PersonalizedConsentCloseListener implements View.OnClickListener {
    public final HitBoxTracker analytics;
    public final PersonalizedConsentConfig config;
    public final Function0 onClose;

    /**
     * The tracker, config and callback are all required; none is null-checked before use in
     * onClick.
     */
    public PersonalizedConsentCloseListener(HitBoxTracker hitBoxTracker, PersonalizedConsentConfig personalizedConsentConfig, ConsentCloseCallback consentCloseCallback) {
        this.analytics = hitBoxTracker;
        this.config = personalizedConsentConfig;
        this.onClose = consentCloseCallback;
    }

    @Override
    public final void onClick(View view) {
        // The event is of type Closed and carries the config's eventSource, and it is logged
        // before the callback runs, so it is recorded even if closing removes the card.
        this.analytics.logEvent(new PersonalizedOfferConsentCardEvent(PersonalizedOfferConsentCardEvent.Type.Closed, this.config.eventSource));
        this.onClose.invoke();
    }
}
