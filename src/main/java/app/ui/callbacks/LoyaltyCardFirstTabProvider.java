/*
 * Supplies the Scene for a layout shown inside the activity's secondary container, for use in
 * transitions within that container.
 */
package app.ui.callbacks;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;

import kotlin.jvm.functions.Function0;

import androidx.transition.Scene;

public final class LoyaltyCardFirstTabProvider implements Function0 {
    public final LoyaltyCardActivity activity;

    public LoyaltyCardFirstTabProvider(LoyaltyCardActivity loyaltyCardActivity) {
        this.activity = loyaltyCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        LoyaltyCardActivity loyaltyCardActivity = this.activity;
        // Scene.getSceneForLayout caches per container and layout id, so repeated calls return the
        // same Scene for this container.
        return Scene.getSceneForLayout(loyaltyCardActivity.getViewBinding().secondaryContainer, 2131558947, loyaltyCardActivity);
    }
}
