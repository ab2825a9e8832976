package app.ui.callbacks;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseOrOnboardingAction implements Function0 {
    // 0 closes the loyalty card screen, any other value creates the onboarding page listener
    public final int kind;
    public final Object payload;

    public CloseOrOnboardingAction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                int i2 = LoyaltyCardActivity.INITIAL_VALUE;
                LoyaltyCardActivity loyaltyCardActivity = (LoyaltyCardActivity) obj;
                loyaltyCardActivity.setResult(5002);
                loyaltyCardActivity.finish();
                return Unit.INSTANCE;
            default:
                return new PapOnboardingFragment.PageChangeListener((PapOnboardingFragment) obj);
        }
    }
}
