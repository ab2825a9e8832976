/*
 * Click listener that forwards a captured station to the station listener held by its item holder.
 */
package app.adapters2;

import android.view.View;

import hu.jalbenex.core.domain.model.StationItem;

public final class StationClickListener2 implements View.OnClickListener {
    public final StationItemHolder adapter;
    public final StationItem station;

    public StationClickListener2(StationItemHolder stationItemHolder, StationItem stationItem) {
        this.adapter = stationItemHolder;
        this.station = stationItem;
    }

    @Override
    public final void onClick(View view) {
        // The listener is fetched from the holder on each click, so a later change in the holder
        // takes effect, and a null listener makes the click a no-op.
        StationClickListener stationClickListener = this.adapter.getBinder();
        if (stationClickListener != null) {
            stationClickListener.onStationClick(this.station);
        }
    }
}
