/*
 * Handles clicks on a list item, passing the holder's GarnoDexItem, the stored view and the
 * holder's adapter position to a three-argument callback.
 */
package app.ui.listeners;

import android.view.View;

import fuelamount.adapter.ItemViewHolder;
import hu.jalbenex.core.domain.model.GarnoDexItem;

import kotlin.jvm.functions.Function3;

public final class GarnoDexClickListener implements View.OnClickListener {
    public final Function3 action;
    public final ItemViewHolder holder;
    public final View view;

    public GarnoDexClickListener(ItemViewHolder itemViewHolder, View view, Function3 function3) {
        this.holder = itemViewHolder;
        this.view = view;
        this.action = function3;
    }

    @Override
    public final void onClick(View view2) {
        // Teaser items do nothing on click: no transition name is set and the callback does not
        // run.
        if (!((GarnoDexItem) this.holder.getItem()).isTeaser()) {
            // The transition name is set to the item id before the callback runs, so the name is
            // already in place when the callback runs.
            this.view.setTransitionName(((GarnoDexItem) this.holder.getItem()).getId());
            this.action.invoke(this.holder.getItem(), this.view, this.holder.getBindingAdapterPosition());
        }
    }
}
