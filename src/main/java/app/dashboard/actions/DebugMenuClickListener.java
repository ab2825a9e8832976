/*
 * Dialog click handler that turns the tapped row index into its label, runs the action mapped to
 * that label, then closes the dialog.
 */
package app.dashboard.actions;

import android.content.DialogInterface;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DebugMenuClickListener implements DialogInterface.OnClickListener {
    public final Map $mainMenuActions;
    public final String[] $options;

    public DebugMenuClickListener(Map map, String[] options) {
        this.$mainMenuActions = map;
        this.$options = options;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The index must lie within options. A label missing from the map yields null, and then
        // nothing runs.
        Function0 function0 = (Function0) this.$mainMenuActions.get(this.$options[i]);
        if (function0 != null) {
            function0.invoke();
        }
        // Dismissal happens whether or not an action ran.
        dialogInterface.dismiss();
    }
}
