/*
 * Click listener that sends only the holder's current adapter position to a callback for
 * how-to-earn or biometric items.
 */
package app.adapters2;

import android.view.View;

import app.dashboard.actions.HowToEarnOrBiometricCallback;

import fuelamount.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function1;

public final class PositionClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final ItemViewHolder holder;

    public PositionClickListener(HowToEarnOrBiometricCallback howToEarnOrBiometricCallback, ItemViewHolder itemViewHolder) {
        this.callback = howToEarnOrBiometricCallback;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time and boxed, so the callback sees -1 if the holder has
        // been detached from its adapter.
        this.callback.invoke(Integer.valueOf(this.holder.getBindingAdapterPosition()));
    }
}
