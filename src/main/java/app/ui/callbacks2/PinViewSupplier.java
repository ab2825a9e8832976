/*
 * Kotlin supplier that looks up the view with id root_view inside its pin view on each call,
 * giving null if the layout lacks it.
 */
package app.ui.callbacks2;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CorePinInputView;

import kotlin.jvm.functions.Function0;

public final class PinViewSupplier implements Function0 {

    public final CorePinInputView pinView;

    public PinViewSupplier(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final Object invoke() {
        int i = CorePinInputView.initMarker;
        return pinView.findViewById(R.id.root_view);
    }
}
