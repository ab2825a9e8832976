/*
 * Passes the item the holder returns to the prize-winning data callback whenever the view is
 * clicked.
 */
package app.dashboard;

import android.view.View;

import app.dashboard.actions.PrizeWinningDataCallback;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function1;

public final class ProviderClickListener implements View.OnClickListener {

    public final Function1 callback;

    public final ItemViewHolder provider;

    public ProviderClickListener(PrizeWinningDataCallback callback, ItemViewHolder provider) {
        this.callback = callback;
        this.provider = provider;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // getItem is called on every click rather than once in the constructor, so the callback
        // gets the holder's item as it stands at click time.
        callback.invoke(provider.getItem());
    }
}
