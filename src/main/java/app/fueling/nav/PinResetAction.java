package app.fueling.nav;

import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ext.NavExtensionsKt;

/**
 * Launches the PIN reset flow for a fueling payment from the given fragment.
 *
 * State owned here:
 *   - fragment: source fragment whose navigation controller is used
 */
public final class PinResetAction implements Function0 {

    public final MivoFenOptionsFragment fragment;

    public PinResetAction(MivoFenOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.navigation.NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        var args = new PinResetData(false, TypeOfPayment.Fueling.INSTANCE);
        NavExtensionsKt.navigateSafe(nav, new ActionMivoFenOptionsToPinReset(args), null);
        return Unit.INSTANCE;
    }
}
