/*
 * Adapts a Kotlin no-argument function to a view click listener, so each click runs the stored
 * action.
 */
package app.di;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.action;
        // A null action turns the click into a no-op instead of throwing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
