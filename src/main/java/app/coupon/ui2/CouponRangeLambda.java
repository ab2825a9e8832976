/*
 * Captures two ints named min and max, a modifier and change flags, and passes them unchanged to
 * CouponReusabilityViews.ReusedTimesText whenever invoked with a composer.
 */
package app.coupon.ui2;

import S.N0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponRangeLambda implements Function2 {
    public final int min;
    public final int max;
    public final f0.g_2 modifier;
    public final int changed;

    public CouponRangeLambda(int min, int max, f0.g_2 modifier, int changed) {
        this.min = min;
        this.max = max;
        this.modifier = modifier;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // Bit 0 is set on the captured flags before N0_2.a, for example 4 becomes 5; changedValue
        // is ignored.
        int updatedChanged = N0_2.a(changed | 1);
        // These local copies pass the same values the fields hold.
        int max = this.max;
        f0.g_2 modifier = this.modifier;
        CouponReusabilityViews.ReusedTimesText(min, max, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
