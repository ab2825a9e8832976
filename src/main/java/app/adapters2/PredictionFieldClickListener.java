/*
 * Click listener for an auto-login entry that passes the bound item's email and password to a
 * two-argument result listener.
 */
package app.adapters2;

import android.view.View;

import app.login2.AutoLoginResultListener;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function2;

public final class PredictionFieldClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final ItemViewHolder holder;

    public PredictionFieldClickListener(AutoLoginResultListener autoLoginResultListener, ItemViewHolder itemViewHolder) {
        this.callback = autoLoginResultListener;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The holder's item is read and cast to AutoLoginItem twice, once for each field, so both
        // values come from the same current binding.
        this.callback.invoke(((AutoLoginItem) this.holder.getItem()).getEmail(), ((AutoLoginItem) this.holder.getItem()).getPassword());
    }
}
