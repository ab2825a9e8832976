/*
 * Click listener that runs a check-session action with no arguments, ignoring the clicked view.
 */
package app.adapters2;

import android.view.View;

import app.dashboard.actions.CheckSessionAction;

import kotlin.jvm.functions.Function0;

public final class VoidClickListener implements View.OnClickListener {
    public final Function0 callback;

    public VoidClickListener(CheckSessionAction checkSessionAction) {
        this.callback = checkSessionAction;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
