/*
 * On click, passes the captured coupon, the holder's separator view and the holder's current
 * adapter position to the holder's click callback.
 */
package app.adapters2;

import android.view.View;

import hu.jalbenex.core.domain.model.CouponItem;

public final class CouponClickForwarder implements View.OnClickListener {
    public final CouponItemHolder adapter;
    public final CouponItem coupon;

    public CouponClickForwarder(CouponItem couponItem, CouponItemHolder couponItemHolder) {
        this.coupon = couponItem;
        this.adapter = couponItemHolder;
    }

    @Override
    public final void onClick(View view) {
        CouponItemHolder couponItemHolder = this.adapter;
        // The position is read when the click happens, so it follows moves in the list, and
        // RecyclerView gives -1 if the holder is no longer bound.
        couponItemHolder.getClickCallback().invoke(this.coupon, couponItemHolder.getSeparatorView(), Integer.valueOf(couponItemHolder.getDelegate().getBindingAdapterPosition()));
    }
}
