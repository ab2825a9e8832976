/*
 * Click listener that passes the holder's bound item and its current adapter position to a
 * subscription item callback.
 */
package app.adapters2;

import android.view.View;

import app.dashboard.actions.SubscriptionItemClickCallback;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function2;

public final class HolderClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final ItemViewHolder holder;

    public HolderClickListener(SubscriptionItemClickCallback subscriptionItemClickCallback, ItemViewHolder itemViewHolder) {
        this.callback = subscriptionItemClickCallback;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Item and position are both read at click time, so a recycled holder reports whatever it
        // is bound to now, with position -1 if unbound.
        this.callback.invoke(this.holder.getItem(), Integer.valueOf(this.holder.getBindingAdapterPosition()));
    }
}
