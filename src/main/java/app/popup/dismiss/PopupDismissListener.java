/*
 * Click listener that dismisses the Dialog handed to its constructor on any click and ignores the
 * view.
 */
package app.popup.dismiss;

import android.app.Dialog;
import android.view.View;

public final class PopupDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public PopupDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
