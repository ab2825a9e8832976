/*
 * Handles a click in one of two ways picked by kind: kind 0 dismisses a Dialog, and every other
 * kind logs a button click on the auth-failed fragment, then pops its navigation stack back to the
 * start destination.
 */
package app.payment;

import app.ext.NavExtensionsKt;

import android.app.Dialog;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedDialogFragment;

public final class PaymentDialogClickListener implements View.OnClickListener {

    /**
     * Must be a Dialog when kind is 0 and the auth-failed fragment for any other kind, because
     * onClick casts it.
     */
    public final View.OnCreateContextMenuListener target;

    public final int kind;

    public PaymentDialogClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View p1) {
        switch (kind) {
            case 0:
                ((Dialog) target).dismiss();
                break;
            default:
                PaymentAuthFailedDialogFragment frag = (PaymentAuthFailedDialogFragment) target;
                frag.trackButtonClick(2132018745);
                NavExtensionsKt.popToStartDestination(NavHostFragment.findNavController(frag));
                break;
        }
    }
}
