/*
 * Forwards a button click to the adapter's shared two-argument callback, passing the coupon item
 * captured at construction together with a position.
 */
package app.coupon.adapter;

import android.view.View;

import hu.jalbenex.core.domain.model.CouponItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponItemButtonListener implements View.OnClickListener {
    public final CouponAdapter adapter;
    public final CouponItem item;

    public CouponItemButtonListener(CouponAdapter adapter, CouponItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CouponAdapter adapter = this.adapter;
        Function2<CouponItem, Integer, Unit> callback = adapter.callback;
        // The position is read from the adapter's viewHolder field when the click happens, not
        // stored at construction.
        Integer position = adapter.viewHolder.getBindingAdapterPosition();
        callback.invoke(item, position);
    }
}
