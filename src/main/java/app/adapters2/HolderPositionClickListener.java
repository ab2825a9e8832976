/*
 * Click listener that passes the holder's bound item and its current adapter position to a news
 * item callback.
 */
package app.adapters2;

import android.view.View;

import app.dashboard.actions.NewsItemClickCallback;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function2;

public final class HolderPositionClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final ItemViewHolder holder;

    public HolderPositionClickListener(NewsItemClickCallback newsItemClickCallback, ItemViewHolder itemViewHolder) {
        this.callback = newsItemClickCallback;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both values are read when the click happens, so they track rebinding and reordering, and
        // the position is -1 for an unbound holder.
        this.callback.invoke(this.holder.getItem(), Integer.valueOf(this.holder.getBindingAdapterPosition()));
    }
}
