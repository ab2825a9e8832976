/*
 * Shows a dialog holding one bitmap taken from the navigation arguments, with a close icon and a
 * button that both dismiss it. Screen tracking reports the marketing drawer on each resume and
 * switches back to the dashboard on dismissal.
 */
package hu.jalbenex.core.ui.advertisement

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ext.trackScreenView
import base.BaseBindingDialogFragment
import clicks.bind
import dialog.AdvertisementDialogArgs
import dialog.DismissDialogButtonListener
import dialog.DismissDialogCloseListener
import hu.jalbenex.core.databinding.FragmentAdvertisementDialogBinding
import hu.jalbenex.core.domain.model.ScreenName

class AdvertisementDialogFragment :
    BaseBindingDialogFragment<FragmentAdvertisementDialogBinding>(FragmentAdvertisementDialogBinding::bind)  {

    private val navArgs: AdvertisementDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131558546, container, false)
    }

    override fun onSetupDialog(dialog: Dialog) {
        // binding is nullable, so if it is absent here the close icon and button stay unwired and
        // the dialog can only be dismissed by other means.
        binding?.closeIcon?.bind(DismissDialogCloseListener(dialog))
        binding?.button?.bind(DismissDialogButtonListener(dialog))
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_MARKETING_DRAWER)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reported on every dismissal, whichever control or gesture closed the dialog.
        trackScreenView(ScreenName.DASHBOARD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the binding was not created for this view.
        binding!!.image.setImageBitmap(navArgs.bitmap)
    }
}
