/*
 * Click listener with two behaviours chosen by variant. On a dashboard fragment it records an
 * inbox_tap analytics event and navigates to the inbox destination; otherwise it forwards the tap
 * to an InboxController.
 */
package app.dashboard.actions;

import android.view.View;

import app.inbox.InboxController;
import app.ui.nav.NavigationActions;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

public final class InboxTapListener implements View.OnClickListener {
    public final int variant;
    public final Object $this_inboxBtnGroup;

    public InboxTapListener(Object obj, int i) {
        this.variant = i;
        this.$this_inboxBtnGroup = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.$this_inboxBtnGroup;
        switch (i) {
            case 0:
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                // The event is sent first, with no extra parameters, before navigation starts.
                dashboardFragment.getAnalyticsManager().sendEvent("inbox_tap", null);
                NavigationActions.toDashboard(R.id.inbox_dest, androidx.navigation.fragment.NavHostFragment.findNavController(dashboardFragment), null);
                break;
            default:
                // Every variant other than 0 expects an InboxController here.
                InboxController inboxController = (InboxController) obj;
                inboxController.handleTap();
                break;
        }
    }
}
