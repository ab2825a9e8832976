/*
 * Adapts a Kotlin no-argument function to a dialog button listener; the clicked button index is
 * ignored.
 */
package app.di;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DialogClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        // There is no null check here, so action must be non-null or a click throws
        // NullPointerException.
        this.action.invoke();
    }
}
