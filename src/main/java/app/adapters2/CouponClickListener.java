/*
 * On click, passes the captured coupon, the holder's container view and the holder's current
 * adapter position to the holder's click handler.
 */
package app.adapters2;

import android.view.View;

import hu.jalbenex.core.domain.model.CouponItem;

public final class CouponClickListener implements View.OnClickListener {
    public final CouponViewHolder2 adapter;
    public final CouponItem coupon;

    public CouponClickListener(CouponViewHolder2 couponViewHolder2, CouponItem couponItem) {
        this.adapter = couponViewHolder2;
        this.coupon = couponItem;
    }

    @Override
    public final void onClick(View view) {
        CouponViewHolder2 couponViewHolder2 = this.adapter;
        // Position comes from getBindingAdapterPosition at click time, not from bind time, and is
        // -1 when the holder is unbound.
        couponViewHolder2.getClickHandler().invoke(this.coupon, couponViewHolder2.getContainer(), Integer.valueOf(couponViewHolder2.getDelegate().getBindingAdapterPosition()));
    }
}
