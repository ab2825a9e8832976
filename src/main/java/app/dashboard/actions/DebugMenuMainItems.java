/*
 * Builds the main debug menu of eight entries and shows it through showDebugMenu. Each label maps
 * to an action object bound to the same dashboard fragment.
 */
package app.dashboard.actions;

import app.remote.StartupAction;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugMenuMainItems implements Function0 {
    public final DashboardFragment $this_debugMainMenuFun;

    public DebugMenuMainItems(DashboardFragment dashboardFragment) {
        this.$this_debugMainMenuFun = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The size matches the eight slots filled below.
        Pair[] pairs = new Pair[8];
        DashboardFragment dashboardFragment = this.$this_debugMainMenuFun;
        // Opens the ElreLor dialog with the fixed customer id TEST.
        pairs[0] = new Pair<>("Rate My Shopping", new SendTestMessageAction(dashboardFragment));
        pairs[1] = new Pair<>("Rate The App", new RateTheAppAction(dashboardFragment, 0));
        pairs[2] = new Pair<>("Show employee benefits", new StartupAction(dashboardFragment, 1));
        // Variant 0 runs HideUpdateBannerAction's branch, which calls
        // setUpdateBannerVisible(false) on the activity host.
        pairs[3] = new Pair<>("Show update notification", new HideUpdateBannerAction(dashboardFragment, 0));
        pairs[4] = new Pair<>("Show PaP Onboarding", new SetupFlowStartAction(dashboardFragment));
        pairs[5] = new Pair<>("Show popup for TestClientID", new SetTestClientIdDialog(dashboardFragment));
        pairs[6] = new Pair<>("Show enabled features", new ShowEnabledFeaturesDialog(dashboardFragment));
        pairs[7] = new Pair<>("Show personalised coupon modal", new ShowPersonalCouponsDialog(dashboardFragment));
        dashboardFragment.showDebugMenu(kotlin.collections.MapsKt.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
