/*
 * Kotlin supplier that finds the ten digit views of its pin view, digitOne through digitTen, and
 * passes them in that order as an array to nh.g_2.g, returning its result.
 */
package app.ui.callbacks2;

import android.view.View;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CorePinInputView;

import kotlin.jvm.functions.Function0;

public final class PinDigitViewsSupplier implements Function0 {

    public final CorePinInputView pinView;

    public PinDigitViewsSupplier(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final Object invoke() {
        int i = CorePinInputView.initMarker;
        // Every lookup reruns on each call, and an id missing from the layout puts null at its
        // place in the array.
        return nh.g_2.g(new View[]{pinView.findViewById(R.id.digitOne), pinView.findViewById(R.id.digitTwo), pinView.findViewById(R.id.digitThree), pinView.findViewById(R.id.digitFour), pinView.findViewById(R.id.digitFive), pinView.findViewById(R.id.digitSix), pinView.findViewById(R.id.digitSeven), pinView.findViewById(R.id.digitEight), pinView.findViewById(R.id.digitNine), pinView.findViewById(R.id.digitTen)});
    }
}
