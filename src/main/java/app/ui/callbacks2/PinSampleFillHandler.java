/*
 * Long-click listener that fills its pin view with the string 123456 and returns true, so Android
 * treats the long click as consumed.
 */
package app.ui.callbacks2;

import android.view.View;

import hu.jalbenex.core.ui.common.CorePinInputView;

public final class PinSampleFillHandler implements View.OnLongClickListener {

    public final CorePinInputView pinView;

    public PinSampleFillHandler(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = CorePinInputView.initMarker;
        this.pinView.fillPin("123456");
        return true;
    }
}
