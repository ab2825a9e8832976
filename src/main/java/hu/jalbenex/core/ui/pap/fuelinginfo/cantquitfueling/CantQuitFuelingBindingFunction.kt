/*
 * Builds the can't-quit dialog binding from an inflated layout by checking five child IDs in order
 * and keeping three of them plus the root. The first absent ID throws a NullPointerException with
 * its resource name, and topImage and title are presence-only checks. The root is cast to
 * ConstraintLayout between the topImage and subtitle checks, so a wrong root type fails before
 * subtitle and title are examined.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteTextView

import app.ui.binding.FragmentCantQuitFuelingDialogBinding

// Binds the dialog layout; the first missing child view aborts with its resource name.
class CantQuitFuelingBindingFunction : (View) -> FragmentCantQuitFuelingDialogBinding {
    override fun invoke(view: View): FragmentCantQuitFuelingDialogBinding {
        // The generic buttonClose and buttonCloseIcon IDs are held under cantQuit-specific local
        // names, and the binding receives them by position.
        val buttonCloseCantQuit = ViewBindings.findChildViewById<CoreButton>(view, R.id.buttonClose);
        if (buttonCloseCantQuit == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonClose));
        }
        val cantQuitClose = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonCloseIcon);
        if (cantQuitClose == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonCloseIcon));
        }
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.topImage) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topImage));
        }
        val cantQuitFuelingV2Layout = view as ConstraintLayout;
        val id = R.id.subtitle;
        val textCantQuitFuelingPopup = ViewBindings.findChildViewById<RemoteTextView>(view, id);
        if (textCantQuitFuelingPopup == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id));
        }
        val id2 = R.id.title;
        if (ViewBindings.findChildViewById<RemoteTextView>(view, id2) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2));
        }
        // The root comes first, then the close button, close icon and subtitle, matching the
        // constructor's parameter order.
        return FragmentCantQuitFuelingDialogBinding(
            cantQuitFuelingV2Layout,
            buttonCloseCantQuit,
            cantQuitClose,
            textCantQuitFuelingPopup,
        );
    }

    companion object {
        val BINDER = CantQuitFuelingBindingFunction();
    }
}
