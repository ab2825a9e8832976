/*
 * Holds two ints, a modifier and change flags, and feeds them unchanged to
 * CouponReusabilityViews.ReusedCountBadge whenever it is invoked with a composer.
 */
package app.coupon.ui2;

import S.N0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponCountLambda implements Function2 {
    public final int count;
    public final int reuses;
    public final f0.g_2 modifier;
    public final int changed;

    public CouponCountLambda(int count, int reuses, f0.g_2 modifier, int changed) {
        this.count = count;
        this.reuses = reuses;
        this.modifier = modifier;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // Only the captured flags are used, with bit 0 forced on, for example 2 | 1 = 3, before
        // N0_2.a; changedValue is ignored.
        int updatedChanged = N0_2.a(changed | 1);
        // Copying fields to locals does not change what is passed.
        int reuses = this.reuses;
        f0.g_2 modifier = this.modifier;
        CouponReusabilityViews.ReusedCountBadge(count, reuses, modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
