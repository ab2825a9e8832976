/*
 * Click listener that reports the holder's bound station filter item to an optional filter
 * listener.
 */
package app.adapters2;

import android.view.View;

import fuelamount.adapter.ItemViewHolder;

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable;

public final class StationFilterClickListener implements View.OnClickListener {
    public final MileTorFilterListener callback;
    public final ItemViewHolder holder;

    public StationFilterClickListener(MileTorFilterListener mileTorFilterListener, ItemViewHolder itemViewHolder) {
        this.callback = mileTorFilterListener;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MileTorFilterListener mileTorFilterListener = this.callback;
        // With no listener set, nothing happens.
        if (mileTorFilterListener != null) {
            // The item is read and cast to MileTorFilterable at click time, so the holder must be
            // bound to such an item.
            mileTorFilterListener.onStationFilterChanged((MileTorFilterable) this.holder.getItem());
        }
    }
}
