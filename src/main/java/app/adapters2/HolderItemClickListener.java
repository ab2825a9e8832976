/*
 * Click listener that hands the holder's bound item, read at click time, to a countries-loaded
 * handler used as a one-argument callback.
 */
package app.adapters2;

import android.view.View;

import app.billing.address.CountriesLoadedHandler;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function1;

public final class HolderItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final ItemViewHolder itemHolder;

    public HolderItemClickListener(CountriesLoadedHandler countriesLoadedHandler, ItemViewHolder itemViewHolder) {
        this.callback = countriesLoadedHandler;
        this.itemHolder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // No cast or null check is made here; the callback receives whatever object the holder
        // currently holds.
        this.callback.invoke(this.itemHolder.getItem());
    }
}
