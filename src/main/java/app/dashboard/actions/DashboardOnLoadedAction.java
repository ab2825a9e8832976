/*
 * Handles the maintenance configuration once it is loaded, sending the user to the maintenance
 * screen when maintenance is on and otherwise loading the campaign.
 */
package app.dashboard.actions;

import app.di.MaintenanceConfigManager;
import app.ui.nav.NavigationActions;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardOnLoadedAction implements Function1 {
    
    public final DashboardFragment fragment;
    
    public DashboardOnLoadedAction(DashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke(Object obj) {
        var config = (MaintenanceConfigManager.Config) obj;
        var f = fragment;
        // Cleared before either branch, so it is reset whether the app navigates away or reloads.
        f.getViewModel().setCampaignLoaded(false);
        // A null config counts as no maintenance and falls through to loadCampaign(false).
        if (config != null && config.maintenance) {
            NavigationActions.navigate(R.id.maintenanceFragment,
                androidx.navigation.fragment.NavHostFragment.findNavController(f), null);
        } else {
            f.getViewModel().loadCampaign(false);
        }
        return Unit.INSTANCE;
    }
}
