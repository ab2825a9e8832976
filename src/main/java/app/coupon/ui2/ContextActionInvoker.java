/*
 * Holds a two-argument action with a fixed coupon item and Android context, so it can run as a
 * no-argument function.
 */
package app.coupon.ui2;

import android.content.Context;

import hu.jalbenex.core.domain.model.CouponItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextActionInvoker implements Function0 {
    public final Function2 action;
    public final CouponItem item;
    public final Context context;

    public ContextActionInvoker(Function2 action, CouponItem item, Context context) {
        this.action = action;
        this.item = item;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Every invoke repeats this call with the same item and context, then returns Unit.
        action.invoke(item, context);
        return Unit.INSTANCE;
    }
}
