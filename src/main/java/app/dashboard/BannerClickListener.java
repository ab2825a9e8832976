/*
 * Forwards each click to the dashboard callback, passing whatever item the holder returns. The
 * item is read from the holder when the click happens, not when the listener is built.
 */
package app.dashboard;

import android.view.View;

import app.dashboard.actions.DashboardCallback;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function1;

public final class BannerClickListener implements View.OnClickListener {

    public final Function1 callback;

    public final ItemViewHolder provider;

    public BannerClickListener(DashboardCallback callback, ItemViewHolder provider) {
        this.callback = callback;
        this.provider = provider;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        callback.invoke(provider.getItem());
    }
}
