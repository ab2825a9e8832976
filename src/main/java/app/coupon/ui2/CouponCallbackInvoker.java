/*
 * Binds a coupon item to a one-argument callback so it can be fired as a no-argument function;
 * each invoke passes the same item and returns Unit.
 */
package app.coupon.ui2;

import hu.jalbenex.core.domain.model.CouponItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CouponCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final CouponItem item;

    public CouponCallbackInvoker(Function1 callback, CouponItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
