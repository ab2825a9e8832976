/*
 * Supplies the Scene for a second layout in the activity's secondary container, the counterpart of
 * the first tab provider.
 */
package app.ui.callbacks;

import app.ui.binding.MainScreenBinding;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;

import kotlin.jvm.functions.Function0;

import androidx.transition.Scene;

public final class LoyaltyCardSecondTabProvider implements Function0 {
    public final LoyaltyCardActivity activity;

    public LoyaltyCardSecondTabProvider(LoyaltyCardActivity loyaltyCardActivity) {
        this.activity = loyaltyCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        LoyaltyCardActivity loyaltyCardActivity = this.activity;
        MainScreenBinding viewBinding = loyaltyCardActivity.getViewBinding();
        // Both tab providers use this container, so Scene.getSceneForLayout keeps a separate
        // cached Scene for each layout id and returns it again on later calls.
        return Scene.getSceneForLayout(viewBinding.secondaryContainer, 2131558948, loyaltyCardActivity);
    }
}
