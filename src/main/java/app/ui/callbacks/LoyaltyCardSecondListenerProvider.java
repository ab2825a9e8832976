package app.ui.callbacks;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;

import kotlin.jvm.functions.Function0;

import w2.G_2;
import w2.O_2;

public final class LoyaltyCardSecondListenerProvider implements Function0 {
    public final LoyaltyCardActivity activity;

    public LoyaltyCardSecondListenerProvider(LoyaltyCardActivity loyaltyCardActivity) {
        this.activity = loyaltyCardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = LoyaltyCardActivity.INITIAL_VALUE;
        LoyaltyCardActivity loyaltyCardActivity = this.activity;
        G_2 build = new O_2(loyaltyCardActivity).c();
        if (build != null) {
            build.a(new LoyaltyCardActivity.RedeemHideTransitionListener(loyaltyCardActivity));
        }
        return build;
    }
}
