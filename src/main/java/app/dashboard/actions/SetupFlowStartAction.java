/*
 * Starts the PaP onboarding flow from the dashboard, passing DASHBOARD as the setup flow starting
 * point.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint;

import app.ext.NavExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupFlowStartAction implements Function0 {
    public final DashboardFragment $this_papOnboarding;

    public SetupFlowStartAction(DashboardFragment dashboardFragment) {
        this.$this_papOnboarding = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.$this_papOnboarding);
        // DebugMenuMainItems uses this action for its Show PaP Onboarding entry.
        SetupFlowStartingPoint startingPoint = SetupFlowStartingPoint.DASHBOARD;
        NavExtensionsKt.navigateSafe(navController, new ActionDashboardToPapOnboarding(startingPoint), null);
        return Unit.INSTANCE;
    }
}
