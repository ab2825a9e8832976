/*
 * Shows an alert listing the enabled features of the stored customer, one per line, with an ok
 * button.
 */
package app.dashboard.actions;


import hu.jalbenex.core.data.network.model.customer.Feature;
import hu.jalbenex.core.domain.model.Customer;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEnabledFeaturesDialog implements Function0 {
    public final DashboardFragment $this_showEnabledFeaturesDialog;

    public ShowEnabledFeaturesDialog(DashboardFragment dashboardFragment) {
        this.$this_showEnabledFeaturesDialog = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.$this_showEnabledFeaturesDialog.requireContext());
        builder.setTitle("Enabled features:");
        Customer customer = this.$this_showEnabledFeaturesDialog.getAppPreferences().getCustomer();
        // Null when no customer is stored.
        List<Feature> enabledFeatures = customer != null ? customer.getEnabledFeatures() : null;
        // Uses a newline separator, an empty prefix and postfix, and limit -1, so nothing is
        // truncated. Features [A, B] become "A\nB", and a null list leaves the dialog without a
        // message.
        builder.setMessage(enabledFeatures != null ? kotlin.collections.CollectionsKt.joinToString(enabledFeatures, "\n", "", "", -1, "...", null) : null);
        builder.setPositiveButton("ok", null);
        builder.show();
        return Unit.INSTANCE;
    }
}
