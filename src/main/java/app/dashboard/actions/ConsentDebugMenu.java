/*
 * Builds a debug menu of four consent- and customer-related actions bound to the held dashboard
 * fragment, and hands it to showDebugMenu as a map from label to action.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentDebugMenu implements Function0 {
    public final DashboardFragment $this_consentDebugMenuFun;

    public ConsentDebugMenu(DashboardFragment dashboardFragment) {
        this.$this_consentDebugMenuFun = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The size must match the four slots filled below, or a null slot would reach mapOf.
        Pair[] pairs = new Pair[4];
        DashboardFragment dashboardFragment = this.$this_consentDebugMenuFun;
        pairs[0] = new Pair<>("Check customer related data change on next start", new ResetCustomerChangeFlagAction(dashboardFragment));
        pairs[1] = new Pair<>("Set last customer known status: not employee", new SetNotEmployeeAction(dashboardFragment));
        pairs[2] = new Pair<>("Set tier...", new TierMenuBuilder(dashboardFragment));
        pairs[3] = new Pair<>("Delete Consent Card Closed Flag", new DeleteConsentCardFlagAction(dashboardFragment));
        // mapOf iterates in the order the pairs are given. A repeated label would keep only its
        // last action.
        dashboardFragment.showDebugMenu(kotlin.collections.MapsKt.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
