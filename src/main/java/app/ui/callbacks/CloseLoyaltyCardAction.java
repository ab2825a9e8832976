/*
 * Closes the loyalty card activity, handing its caller the fixed result code 5002.
 */
package app.ui.callbacks;

import android.app.Activity;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseLoyaltyCardAction implements Function0 {
    public final LoyaltyCardActivity activity;

    public CloseLoyaltyCardAction(LoyaltyCardActivity loyaltyCardActivity) {
        this.activity = loyaltyCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        Activity activity = this.activity;
        // The result must be set before finish, since Android delivers the result recorded when
        // the activity finishes.
        activity.setResult(5002);
        activity.finish();
        return Unit.INSTANCE;
    }
}
