package app.dashboard;

import android.view.View;

import app.dashboard.actions.PrizeWinningDataCallback;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.jvm.functions.Function1;

public final class ProviderClickListener implements View.OnClickListener {

    public final Function1 callback;

    public final AdapterDelegateViewHolder provider;

    public ProviderClickListener(Function1 callback, AdapterDelegateViewHolder provider) {
        this.callback = callback;
        this.provider = provider;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        callback.invoke(provider.getItem());
    }
}
