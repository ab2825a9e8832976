/*
 * Two-argument function that moves the adapter's current view sideways in proportion to a fraction
 * and a width, doing nothing when no view is held.
 */
package app.coupon.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewOffsetUpdater implements Function2 {
    public final CouponAdapter adapter;

    public ViewOffsetUpdater(CouponAdapter adapter) {
        this.adapter = adapter;
    }

    // Shifts the adapter's view horizontally by the given fraction of the width.
    @Override
    public final Object invoke(Object fractionValue, Object widthValue) {
        float fraction = (Float) fractionValue;
        Integer width = (Integer) widthValue;
        View view = adapter.view;
        if (view != null) {
            // Example: fraction 0.5 and width 400 give x = 0.5 * 400 * 0.65 = 130; a null width
            // counts as 0, so x becomes 0.
            view.setX(fraction * (width != null ? width.intValue() : 0) * 0.65F);
        }
        return Unit.INSTANCE;
    }
}
