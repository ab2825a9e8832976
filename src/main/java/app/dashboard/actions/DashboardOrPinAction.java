/*
 * Navigation callback shared by two screens, with the branch fixed at construction. Variant 0
 * sends a dashboard fragment to the ride-select dashboard destination, and any other value sends a
 * PIN change fragment on to PIN reset.
 */
package app.dashboard.actions;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;

import base.BaseFragment;
import pinchange.PinChangeFragmentArgs;
import app.biometric.PinChangeToResetAction;
import app.ext.NavExtensionsKt;
import app.ui.nav.NavigationActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardOrPinAction implements Function0 {
    /**
     * Selects the branch in invoke. It must agree with the runtime type of the held fragment,
     * because each branch casts it.
     */
    public final int variant;
    public final BaseFragment $this_navigateSafe;

    public DashboardOrPinAction(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.$this_navigateSafe = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        BaseFragment baseFragment = this.$this_navigateSafe;
        switch (i) {
            case 0:
                NavigationActions.toDashboard(R.id.rideSelectDashboardFragment, androidx.navigation.fragment.NavHostFragment.findNavController((DashboardFragment) baseFragment), null);
                break;
            default:
                // Every non-zero variant lands here, so pairing a DashboardFragment with variant 1
                // fails with a ClassCastException.
                PinChangeFragment pinChangeFragment = (PinChangeFragment) baseFragment;
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(pinChangeFragment);
                // requireArguments throws if the fragment has no arguments. The payment type taken
                // from the config is carried over into the reset screen's data.
                PinChangeFragmentArgs pinChangeFragmentArgs = PinChangeFragmentArgs.fromBundle(pinChangeFragment.requireArguments());
                PinResetData pinResetData = new PinResetData(false, pinChangeFragmentArgs.getConfig().getTypeOfPayment());
                NavExtensionsKt.navigateSafe(navController, new PinChangeToResetAction(pinResetData), null);
                break;
        }
        return Unit.INSTANCE;
    }
}
