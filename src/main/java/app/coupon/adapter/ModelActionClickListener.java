/*
 * Forwards a click to a two-argument coupon model action callback, passing the holder's item and
 * its binding adapter position.
 */
package app.coupon.adapter;

import android.view.View;

import app.ui.callbacks.CouponModelActionCallback;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function2;

public final class ModelActionClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final ItemViewHolder holder;

    public ModelActionClickListener(CouponModelActionCallback callback, ItemViewHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemViewHolder holder = this.holder;
        // Both the item and the position are fetched from the holder on every click, so a rebound
        // holder reports its newest item.
        Object item = holder.getItem();
        Integer position = holder.getBindingAdapterPosition();
        callback.invoke(item, position);
    }
}
