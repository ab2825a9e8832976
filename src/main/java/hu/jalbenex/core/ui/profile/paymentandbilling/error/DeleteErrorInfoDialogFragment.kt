/*
 * Shows an error popup whose title, message and button texts come from the screenConfig navigation
 * argument, and reports screen views for analytics. onCreateView inflates the layout,
 * onViewCreated fills the texts through the binding, and setupListeners attaches listeners to the
 * close image and the button, each given the dialog. Resuming reports the delete error popup
 * screen, and dismissing reports the payment and billing details screen.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import payment.deleteerror.DeleteErrorInfoDialogFragmentArgs as DeleteErrorInfoDialogArgs
import deleteerror.DismissImageClickListener
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentDeleteErrorInfoDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import garnodex.ToggleDetailsClickListener
import clicks.onClick

class DeleteErrorInfoDialogFragment : BaseBindingDialogFragment<FragmentDeleteErrorInfoDialogBinding>(
    FragmentDeleteErrorInfoDialogBinding::bind) {

    /**
     * Lazily parsed from the fragment's arguments on first access, which happens in onViewCreated.
     */
    private val navArgs: DeleteErrorInfoDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_delete_error_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(navArgs.screenConfig) {
            binding!!.titleText.setTextRemote(titleRes)
            binding!!.messageText.setTextRemote(messageRes)
            binding!!.button.setTextRemote(buttonRes)
        }
    }

    override fun setupListeners(dialog: Dialog) {
        binding?.closeImage?.onClick(DismissImageClickListener(dialog))
        binding?.button?.onClick(ToggleDetailsClickListener(dialog, 1))
    }

    override fun onResume() {
        super.onResume()

        trackScreenView(ScreenName.PAP_BILLING_ADDRESS_DELETE_ERROR_POPUP)
    }

    /**
     * Called on any dismissal, so the details screen is reported again once the popup closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        trackScreenView(ScreenName.PAP_PAYMENT_AND_BILLING_DETAILS)
    }
}
