/*
 * Handles swipe-to-refresh on the dashboard: it reloads the campaign only when the fragment allows
 * a refresh, but always updates the loading state.
 */
package app.dashboard.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    public final DashboardFragment fragment;
    
    public DashboardRefreshListener(DashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onRefresh() {
        var f = fragment;
        if (f.canRefresh()) {
            f.getViewModel().loadCampaign(true);
        }
        // Runs even when canRefresh() returns false.
        f.getViewModel().updateLoadingState(true, true);
    }
}
