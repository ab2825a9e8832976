/*
 * Click listener for a personalized offer consent card's start button: it logs an analytics event
 * and then runs a dismiss callback.
 */
package app.adapters2;

import android.view.View;

import app.analytics2.HitBoxTracker;

import hu.jalbenex.core.domain.delegate.PersonalizedConsentConfig;
import hu.jalbenex.core.util.analytics.event.PersonalizedOfferConsentCardEvent;

import kotlin.jvm.functions.Function0;

import rewards.ui.ConsentDismissCallback;

public final class PersonalizedConsentStartListener implements View.OnClickListener {
    public final HitBoxTracker analytics;
    public final PersonalizedConsentConfig config;
    public final Function0 onDismiss;

    /**
     * All three arguments are used unchecked in onClick, so each must be non-null.
     */
    public PersonalizedConsentStartListener(HitBoxTracker hitBoxTracker, PersonalizedConsentConfig personalizedConsentConfig, ConsentDismissCallback consentDismissCallback) {
        this.analytics = hitBoxTracker;
        this.config = personalizedConsentConfig;
        this.onDismiss = consentDismissCallback;
    }

    @Override
    public final void onClick(View view) {
        // The event is of type StartButtonTap with the config's eventSource, and it is logged
        // first, before the dismiss callback runs, so the tap is recorded even if dismissal tears
        // down the card.
        this.analytics.logEvent(new PersonalizedOfferConsentCardEvent(PersonalizedOfferConsentCardEvent.Type.StartButtonTap, this.config.eventSource));
        this.onDismiss.invoke();
    }
}
