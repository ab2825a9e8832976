/*
 * Shows a dialog asking the user to reset their PIN and reports its screen views: the popup name
 * on each resume and the dashboard name when it closes. The close icon cancels the dialog and the
 * button dismisses it; both paths end in onDismiss.
 */
package hu.jalbenex.core.ui.pap.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import clicks.registerClickEvent
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentResetYourPinDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import app.payment.ResetYourPinDialogFragmentArgs as PaymentTypeDialogArgs

class ResetYourPinDialogFragment: BaseBindingDialogFragment<FragmentResetYourPinDialogBinding>(FragmentResetYourPinDialogBinding::bind) {

    val navArgs by navArgs<PaymentTypeDialogArgs>()

    override fun setupListeners(dialog: Dialog) {
        binding?.icon?.registerClickEvent { dialog.cancel() }
        // dismiss() skips the cancel callbacks that the icon's cancel() runs, but it still reaches
        // onDismiss, so the dashboard view is reported either way.
        binding?.button?.registerClickEvent {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_reset_your_pin_dialog, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.DASHBOARD)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_RESET_YOUR_PIN_POPUP)
    }
}
