/*
 * Returns a boxed boolean telling whether the pre-setup PIN fragment handled the event. When the
 * args' source is SETUP_FLOW, it shows the quit-fueling dialog and returns true; any other source
 * returns false with no side effect.
 */
package app.nav.args;

import hu.jalbenex.core.domain.model.pap.AuthenticationSource;
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment;

import kotlin.jvm.functions.Function0;

public final class SetupFlowCheck implements Function0 {

    public final PreSetupPinFragment fragment;

    public SetupFlowCheck(PreSetupPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PreSetupPinFragment fragment = this.fragment;
        boolean handled;
        if (fragment.getArgs().getData().getSource() == AuthenticationSource.SETUP_FLOW) {
            fragment.showQuitFuelingDialog();
            handled = true;
        } else {
            handled = false;
        }
        // The primitive is autoboxed to Boolean because invoke must return Object.
        return handled;
    }
}
