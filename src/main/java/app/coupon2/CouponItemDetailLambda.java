/*
 * Function2 that captures a fragment, a CouponItem and a changed int, and on invoke calls
 * showAlreadyUsed with them.
 */
package app.coupon2;

import S.N0_2;
import S.k_2;

import hu.jalbenex.core.domain.model.CouponItem;
import hu.jalbenex.core.ui.coupondetail.CouponDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponItemDetailLambda implements Function2 {
    public final CouponDetailFragment fragment;
    public final CouponItem item;
    public final int changed;

    public CouponItemDetailLambda(CouponDetailFragment fragment, CouponItem item, int changed) {
        this.fragment = fragment;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        k_2 comp = (k_2) composer;
        ((Integer) changed).intValue();
        // The second invoke argument is unboxed and discarded, so null throws. The flags come from
        // the captured changed value with bit 0 set, passed through N0_2.a.
        fragment.showAlreadyUsed(item, comp, N0_2.a(this.changed | 0b1));
        return Unit.INSTANCE;
    }
}
