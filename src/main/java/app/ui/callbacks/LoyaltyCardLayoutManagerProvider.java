/*
 * Supplies a LoyaltyCardActivityGetLayoutManagerClosure bound to the loyalty card activity.
 */
package app.ui.callbacks;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivityGetLayoutManagerClosure;

import kotlin.jvm.functions.Function0;

public final class LoyaltyCardLayoutManagerProvider implements Function0 {
    public final LoyaltyCardActivity activity;

    public LoyaltyCardLayoutManagerProvider(LoyaltyCardActivity loyaltyCardActivity) {
        this.activity = loyaltyCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        LoyaltyCardActivity loyaltyCardActivity = this.activity;
        // A new closure is created on every invoke; nothing is cached, so callers that need one
        // shared instance must keep the first result.
        return new LoyaltyCardActivityGetLayoutManagerClosure(loyaltyCardActivity);
    }
}
