/*
 * Holds a coupon item, a one-argument callback and change flags so BcmCouponRow.renderBcmCoupon
 * can be run again with them; the composer is the only input taken at invoke time.
 */
package app.coupon.ui2;

import S.N0_2;

import hu.jalbenex.core.domain.model.CouponItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CouponListLambda implements Function2 {
    public final CouponItem item;
    public final Function1 onCallback;
    public final int changed;

    public CouponListLambda(CouponItem item, Function1 onCallback, int changed) {
        this.item = item;
        this.onCallback = onCallback;
        this.changed = changed;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        S.k_2 composer = (S.k_2) composerValue;
        // Bit 0 is set before N0_2.a, so captured flags 2 become 3; whatever arrives as
        // changedValue is never used.
        int updatedChanged = N0_2.a(changed | 1);
        BcmCouponRow.renderBcmCoupon(item, onCallback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
