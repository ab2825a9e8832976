/*
 * Function2 that captures a fragment, a CouponDetailState and a changed int, and on invoke calls
 * the fragment's showViewState with them. Calling it again repeats the same render call with the
 * same captured state.
 */
package app.coupon2;

import S.N0_2;
import S.k_2;

import hu.jalbenex.core.ui.coupondetail.CouponDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponDetailStateLambda implements Function2 {
    public final CouponDetailFragment fragment;
    public final CouponDetailState state;
    public final int changed;

    public CouponDetailStateLambda(CouponDetailFragment fragment, CouponDetailState state, int changed) {
        this.fragment = fragment;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        k_2 comp = (k_2) composer;
        ((Integer) changed).intValue();
        // The second argument is unboxed and ignored. The captured value with bit 0 set is what
        // goes through N0_2.a. A null argument throws, and so does a composer that is not a k_2.
        int flags = N0_2.a(this.changed | 0b1);
        fragment.showViewState(state, comp, flags);
        return Unit.INSTANCE;
    }
}
