/*
 * Handles a tap on the ongoing transaction banner. A resumed dashboard shows the transaction in
 * place; otherwise the ongoing transaction screen is opened with a marker argument.
 */
package app.dashboard.actions;

import android.os.Bundle;

import app.ext.FragmentExtKt;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OngoingBannerTapAction implements Function0 {
    public final DashboardFragment $this_onOngoingTransactionBannerTapped;

    public OngoingBannerTapAction(DashboardFragment dashboardFragment) {
        this.$this_onOngoingTransactionBannerTapped = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DashboardFragment dashboardFragment = this.$this_onOngoingTransactionBannerTapped;
        // Only a resumed fragment shows the transaction directly. Any other lifecycle state opens
        // the screen instead.
        if (dashboardFragment.isResumed()) {
            dashboardFragment.showOngoingTransaction();
            return Unit.INSTANCE;
        }
        Bundle bundle = new Bundle();
        // Marks the opened screen as reached through the banner tap.
        bundle.putBoolean("ONGOING_BANNER_TAPPED", true);
        Unit unit = Unit.INSTANCE;
        FragmentExtKt.openScreen(dashboardFragment, R.id.fuel_quick_action_ongoing_transaction, false, bundle, 2);
        return Unit.INSTANCE;
    }
}
