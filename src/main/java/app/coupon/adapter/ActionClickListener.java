/*
 * Turns a click on any view into one run of the stored close-loyalty-card action; the clicked view
 * itself is ignored.
 */
package app.coupon.adapter;

import android.view.View;

import app.ui.callbacks.CloseLoyaltyCardAction;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(CloseLoyaltyCardAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
