/*
 * Click listener that calls handlePress(false) on its pin view for every click, whichever view was
 * clicked.
 */
package app.ui.callbacks2;

import android.view.View;

import hu.jalbenex.core.ui.common.CorePinInputView;

public final class PinClickHandler implements View.OnClickListener {

    public final CorePinInputView pinView;

    public PinClickHandler(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final void onClick(View view) {
        int i = CorePinInputView.initMarker;
        // PinLongClickShowHandler makes the same call with true for long clicks.
        this.pinView.handlePress(false);
    }
}
