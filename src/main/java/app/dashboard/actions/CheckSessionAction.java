/*
 * Picks the next screen for a dashboard fragment when invoked. A stored preference decides between
 * navigating to subscription onboarding and starting the login flow.
 */
package app.dashboard.actions;

import app.ext.NavExtensionsKt;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckSessionAction implements Function0 {
    public final DashboardFragment $this_onFirstRunCompleted;

    public CheckSessionAction(DashboardFragment dashboardFragment) {
        this.$this_onFirstRunCompleted = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.$this_onFirstRunCompleted;
        // When the first-display flag is set, the login flow is skipped entirely, and the early
        // return keeps the two outcomes exclusive.
        if (dashboardFragment.getAppPreferences().isSubscriptionOnboardingFirstDisplay()) {
            androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(dashboardFragment);
            NavExtensionsKt.navigateSafe(navController, new ActionDashboardToSubscriptionOnboarding(null), null);
            return Unit.INSTANCE;
        }
        // Reached only when the first-display flag is false.
        dashboardFragment.showLoginFlow(null);
        return Unit.INSTANCE;
    }
}
