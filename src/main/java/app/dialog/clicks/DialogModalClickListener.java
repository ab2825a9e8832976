/*
 * Shared click listener whose int type decides how the target is cast and what a click does. Type
 * 0 dismisses a Dialog. Type 1 records a click in an UnableToReservePumpFragment, then navigates
 * with that fragment's NavController, passing no arguments. Any other value dismisses the dialog
 * of an ElreLorDialogFragment.
 */
package app.dialog.clicks;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.nav.NavigationActions;

import android.app.Dialog;
import android.view.View;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment;
import hu.jalbenex.core.ui.elrelor.ElreLorDialogFragment;

public final class DialogModalClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public DialogModalClickListener(View.OnCreateContextMenuListener listener, int i) {
        this.type = i;
        this.target = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target is cast according to type, so pairing a type with the wrong target class
        // throws ClassCastException at click time, not at construction.
        switch (this.type) {
            case 0:
                ((Dialog) this.target).dismiss();
                return;
            case 1:
                UnableToReservePumpFragment unableToReservePumpFragment = (UnableToReservePumpFragment) this.target;
                unableToReservePumpFragment.trackResourceClick(2132018810);
                NavigationActions.navigate(R.id.pap_ev_gopay_error_to_payment_methods_fragment, NavHostFragment.findNavController(unableToReservePumpFragment), null);
                return;
            default:
                Dialog dialog = ((ElreLorDialogFragment) this.target).getDialog();
                // With no dialog there is nothing to dismiss, so the click is dropped.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
