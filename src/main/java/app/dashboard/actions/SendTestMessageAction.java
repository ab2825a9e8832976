/*
 * Navigates from the dashboard to the ElreLor dialog destination, passing a fixed customer
 * external id.
 */
package app.dashboard.actions;

import app.ext.NavExtensionsKt;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendTestMessageAction implements Function0 {
    public final DashboardFragment $this_sendTestMessage;

    public SendTestMessageAction(DashboardFragment dashboardFragment) {
        this.$this_sendTestMessage = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.$this_sendTestMessage);
        // The id is a constant, so every invocation opens the dialog with TEST.
        String customerExternalId = "TEST";
        NavExtensionsKt.navigateSafe(navController, new ActionDashboardToElreLorDialog(customerExternalId), null);
        return Unit.INSTANCE;
    }
}
