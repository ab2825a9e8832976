package app.dashboard.actions;

import androidx.appcompat.app.AlertController;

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
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.$this_showEnabledFeaturesDialog.requireContext());
        AlertController.b_2 params = builder.a;
        params.d = "Enabled features:";
        Customer customer = this.$this_showEnabledFeaturesDialog.getAppPreferences().getCustomer();
        List<Feature> enabledFeatures = customer != null ? customer.getEnabledFeatures() : null;
        params.f = enabledFeatures != null ? nh.o_2.F((Iterable) enabledFeatures, "\n", null, null, null, 62) : null;
        params.k = "ok";
        params.l = null;
        builder.d();
        return Unit.INSTANCE;
    }
}
