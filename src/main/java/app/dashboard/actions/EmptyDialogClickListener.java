/*
 * Dialog click listener whose onClick ignores both the dialog and the clicked index.
 */
package app.dashboard.actions;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
