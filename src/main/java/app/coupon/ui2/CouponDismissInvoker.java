/*
 * Wraps a one-argument dismiss callback and a coupon item into a no-argument function that, each
 * time it runs, hands that item to the callback.
 */
package app.coupon.ui2;

import hu.jalbenex.core.domain.model.CouponItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CouponDismissInvoker implements Function0 {
    public final Function1 onDismissCoupon;
    public final CouponItem item;

    public CouponDismissInvoker(Function1 onDismissCoupon, CouponItem item) {
        this.onDismissCoupon = onDismissCoupon;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        onDismissCoupon.invoke(item);
        return Unit.INSTANCE;
    }
}
