/*
 * Shows a three-entry debug menu that sets the fraud status to red or yellow, or clears it, for
 * the held dashboard fragment.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FraudStatusDebugMenu implements Function0 {
    public final DashboardFragment $this_fraudStatusDebugMenuFun;

    public FraudStatusDebugMenu(DashboardFragment dashboardFragment) {
        this.$this_fraudStatusDebugMenuFun = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Holds exactly the three pairs set below.
        Pair[] pairs = new Pair[3];
        DashboardFragment dashboardFragment = this.$this_fraudStatusDebugMenuFun;
        pairs[0] = new Pair<>("Set RED fraud status with 10 s timegate", new SetFraudRedAction(dashboardFragment));
        pairs[1] = new Pair<>("Set Yellow fraud status with 10 s timegate", new SetFraudYellowAction(dashboardFragment));
        // Clearing goes through DashboardFragmentAction with variant 0, while red and yellow each
        // have their own action class.
        pairs[2] = new Pair<>("Clear fraud status", new DashboardFragmentAction(dashboardFragment, 0));
        dashboardFragment.showDebugMenu(kotlin.collections.MapsKt.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
