/*
 * Click handler that turns on the loyalty card activity's blur by calling setBlurVisibility with
 * true.
 */
package app.ui.callbacks;

import android.view.View;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;

public final class LoyaltyCardRefreshClickListener implements View.OnClickListener {
    public final LoyaltyCardActivity activity;

    public LoyaltyCardRefreshClickListener(LoyaltyCardActivity loyaltyCardActivity) {
        this.activity = loyaltyCardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        // The clicked view is ignored, and nothing in this listener turns the blur off again.
        this.activity.setBlurVisibility(true);
    }
}
