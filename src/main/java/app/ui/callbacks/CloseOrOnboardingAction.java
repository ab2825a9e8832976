package app.ui.callbacks;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseOrOnboardingAction implements Function0 {
    // 0 closes the loyalty card screen, any other value creates the onboarding page listener
    public final int kind;
    public final Object payload;

    // Set for the onboarding's close/back icon (kind 2): closing goes back to the dashboard it was opened from
    public final boolean openedFromDashboard;

    public CloseOrOnboardingAction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
        this.openedFromDashboard = false;
    }

    // The payment onboarding's close/back icon action
    public CloseOrOnboardingAction(PapOnboardingFragment fragment, boolean openedFromDashboard) {
        this.kind = 2;
        this.payload = fragment;
        this.openedFromDashboard = openedFromDashboard;
    }

    // Opened from the dashboard the icon closes the onboarding back to it, else it goes back one screen
    public final void onCloseOrBackIcon() {
        NavController navController = NavHostFragment.findNavController((PapOnboardingFragment) this.payload);
        if (!this.openedFromDashboard || !navController.popBackStack(R.id.dashboardFragment, false)) {
            navController.popBackStack();
        }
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
            case 2:
                onCloseOrBackIcon();
                return Unit.INSTANCE;
            default:
                return new PapOnboardingFragment.PageChangeListener((PapOnboardingFragment) obj);
        }
    }
}
