/*
 * Stores a coupon item, a two-argument callback and change flags so
 * CouponItemView2.OfferCouponItem can be rerun with them and a composer given on invoke.
 */
package app.coupon.ui2;

import S.N0_2;

import hu.jalbenex.core.domain.model.CouponItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponStateLambda implements Function2 {
    public final CouponItem item;
    public final Function2 callback;
    public final int changed;

    public CouponStateLambda(CouponItem item, Function2 callback, int changed) {
        this.item = item;
        this.callback = callback;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // Bit 0 is forced on, for example 0 becomes 1, before N0_2.a; changedValue plays no part,
        // and a first argument of the wrong type fails the cast.
        int updatedChanged = N0_2.a(changed | 1);
        CouponItemView2.OfferCouponItem(item, callback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
