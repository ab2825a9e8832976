/*
 * Inflates the loyalty card redeem transition and attaches a RedeemShowTransitionListener bound to
 * the activity, returning the transition for the caller to run.
 */
package app.ui.callbacks;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;

import kotlin.jvm.functions.Function0;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.loyaltycard.RedeemShowTransitionListener;

public final class LoyaltyCardFirstListenerProvider implements Function0 {
    public final LoyaltyCardActivity activity;

    public LoyaltyCardFirstListenerProvider(LoyaltyCardActivity loyaltyCardActivity) {
        this.activity = loyaltyCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        LoyaltyCardActivity loyaltyCardActivity = this.activity;
        // Each call inflates a new Transition, so listeners added here never pile up on an
        // instance shared with other calls.
        Transition build = TransitionInflater.from(loyaltyCardActivity).inflateTransition(R.transition.loyalty_card_redeem);
        if (build != null) {
            build.addListener(new RedeemShowTransitionListener(loyaltyCardActivity));
        }
        // If inflation yields null, null is returned with no listener attached.
        return build;
    }
}
