/*
 * Runs a stored Kotlin no-argument function on every click; the clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ThunkClickListener implements View.OnClickListener {
    public final Function0 action;

    public ThunkClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
