/*
 * Turns a click on a dashboard item into a call to the agency game handler, passing the AgencyGame
 * taken from the holder's bound item.
 */
package app.adapters2;

import android.view.View;

import app.dashboard.actions.AgencyGameHandler;

import fuelamount.adapter.ItemViewHolder;

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame;
import hu.jalbenex.core.domain.model.dashboard.AgencyData;

import kotlin.jvm.functions.Function1;

public final class AgencyClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final ItemViewHolder holder;

    public AgencyClickListener(AgencyGameHandler agencyGameHandler, ItemViewHolder itemViewHolder) {
        this.callback = agencyGameHandler;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes the holder is bound to an AgencyData, and the item is read at click
        // time, so a rebound holder reports its new item.
        AgencyGame agency = ((AgencyData) this.holder.getItem()).getAgency();
        this.callback.invoke(agency);
    }
}
