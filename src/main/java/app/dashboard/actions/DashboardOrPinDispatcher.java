/*
 * Runs one of three behaviours chosen by the constructor's variant. These are reloading the
 * dashboard through its view model, moving from PIN change to PIN reset, or running a wrapped
 * function.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;

import pinchange.PinChangeFragmentArgs;
import app.biometric.PinChangeToResetAction;
import app.ext.NavExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardOrPinDispatcher implements Function0 {
    public final int variant;
    /**
     * Holds a DashboardFragment for variant 0, a PinChangeFragment for variant 1 and a Function0
     * for any other variant. A mismatch throws at the cast.
     */
    public final Object $this_showConfirmDialog;

    public DashboardOrPinDispatcher(Object obj, int i) {
        this.variant = i;
        this.$this_showConfirmDialog = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.$this_showConfirmDialog;
        switch (i) {
            case 0:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) ((DashboardFragment) obj).getViewModel();
                // The load starts through the view model's launch, with a new
                // DashboardLoadCoroutine built around that same view model.
                dashboardViewModel.launch(new DashboardLoadCoroutine(dashboardViewModel, null));
                break;
            case 1:
                PinChangeFragment pinChangeFragment = (PinChangeFragment) obj;
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(pinChangeFragment);
                PinChangeFragmentArgs pinChangeFragmentArgs = PinChangeFragmentArgs.fromBundle(pinChangeFragment.requireArguments());
                PinResetData pinResetData = new PinResetData(false, pinChangeFragmentArgs.getConfig().getTypeOfPayment());
                // Same navigation as the non-zero branch of DashboardOrPinAction.
                NavExtensionsKt.navigateSafe(navController, new PinChangeToResetAction(pinResetData), null);
                break;
            default:
                ((Function0) obj).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
