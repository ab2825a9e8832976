/*
 * Builds the fueling assistance dialog binding from an inflated layout. Six child IDs are looked
 * up in order and each must exist; otherwise a NullPointerException names the first missing
 * resource. Every checked view is kept, so the binding gets the root plus six children.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewbinding.ViewBindings

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteTextView

import app.ui.binding.FragmentFuelingAssistanceDialogBinding

// Binds the dialog layout; the first missing child view aborts with its resource name.
class FuelingAssistanceBindingFunction : (View) -> FragmentFuelingAssistanceDialogBinding {
    override fun invoke(view: View): FragmentFuelingAssistanceDialogBinding {
        val id = R.id.buttonClose;
        val buttonCloseAssistance = ViewBindings.findChildViewById<CoreButton>(view, id);
        if (buttonCloseAssistance == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id));
        }
        val assistanceClose = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonCloseIcon);
        if (assistanceClose == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonCloseIcon));
        }
        val id2 = R.id.topImage;
        val assistanceTopImageView = ViewBindings.findChildViewById<ImageView>(view, id2);
        if (assistanceTopImageView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2));
        }
        // By this point three children have been found, which findChildViewById can only do under
        // a ViewGroup root, so this cast cannot fail; a root that is not a ViewGroup already threw
        // at the buttonClose check.
        val fuelingV2Layout = view as ViewGroup;
        val id3 = R.id.subtitle;
        val textAssistanceFuelingPopup = ViewBindings.findChildViewById<RemoteTextView>(view, id3);
        if (textAssistanceFuelingPopup == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3));
        }
        // subtitle2 must exist in the layout even though the fragment only fills it when its
        // screen config has a hint or phone text.
        val textAssistanceFuelingPopup2 = ViewBindings.findChildViewById<RemoteTextView>(view, R.id.subtitle2);
        if (textAssistanceFuelingPopup2 == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle2));
        }
        val id4 = R.id.title;
        val textAssistanceTitle = ViewBindings.findChildViewById<RemoteTextView>(view, id4);
        if (textAssistanceTitle == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id4));
        }
        // The arguments match the constructor's order: root, close button, close icon, top image,
        // subtitle, subtitle2, title.
        return FragmentFuelingAssistanceDialogBinding(
            fuelingV2Layout,
            buttonCloseAssistance,
            assistanceClose,
            assistanceTopImageView,
            textAssistanceFuelingPopup,
            textAssistanceFuelingPopup2,
            textAssistanceTitle,
        );
    }

    companion object {
        val BINDER = FuelingAssistanceBindingFunction();
    }
}
