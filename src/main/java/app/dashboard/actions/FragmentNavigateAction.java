/*
 * Runs a navigation callback chosen by kind. Kind 0 moves a DashboardFragment's main activity to a
 * page and then shows the view model's pending station; any other kind acts on a
 * PostPaymentFuelingOverviewFragment's navigation controller.
 */
package app.dashboard.actions;

import app.di.ActivityHost;
import base.BaseFragment;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentNavigateAction implements Function0 {
    
    public final BaseFragment target;
    public final int kind;
    
    public FragmentNavigateAction(BaseFragment target, int kind) { this.target = target; this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                var d = (DashboardFragment) target;
                MainActivity mainActivity = d.getMainActivity();
                // If the main activity or its activityHost is null, the page change is skipped,
                // but the pending station is still shown.
                if (mainActivity != null) {
                    int initialTabId = MainActivity.INITIAL_TAB_ID;
                    ActivityHost activityHost = mainActivity.activityHost;
                    if (activityHost != null) {
                        activityHost.navigateToPage(false, null, false);
                    }
                }
                d.showPendingStation(d.getViewModel().pendingStationId);
                return Unit.INSTANCE;
            default:
                // The target must be a PostPaymentFuelingOverviewFragment here, or the cast throws
                // ClassCastException.
                var postPaymentFuelingOverviewFragment = (PostPaymentFuelingOverviewFragment) target;
                androidx.navigation.fragment.NavHostFragment.findNavController(postPaymentFuelingOverviewFragment).q();
                return Unit.INSTANCE;
        }
    }
}
