/*
 * Shows a confirmation dialog for removing payment information, filled from a RemovalAlertData
 * argument, and reports screen views. Navigator.open packs the data into a bundle under the data
 * key and navigates to this dialog. onViewCreated then reads args.data.screenConfig and sets five
 * localized texts. The close image and link text get dismiss listeners, while the confirm button's
 * listener receives both this fragment and the dialog.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling.removalalert

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import app.ext.getLocalizedString
import app.ext.navigateSafe
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPaymentInformationRemovalAlertDialogBinding
import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable
import removalalert.DismissImageClickListener
import removalalert.DismissTextClickListener
import removalalert.RemovalAlertDialogArgs
import removalalert.RemovalConfirmClickListener
import clicks.onClick

class RemovalAlertDialogFragment : BaseBindingDialogFragment<FragmentPaymentInformationRemovalAlertDialogBinding>(
    FragmentPaymentInformationRemovalAlertDialogBinding::bind) {

    /**
     * Lazily parsed from arguments; its data value is the bundle entry written by Navigator.open.
     */
    val args: RemovalAlertDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_information_removal_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All five texts are set once per view creation, with the binding asserted non-null.
        with(args.data.screenConfig) {
            binding!!.titleText.setText(getLocalizedString(titleRes, false))
            binding!!.detailsText.setText(getLocalizedString(detailsRes, false))
            binding!!.noteText.setText(getLocalizedString(noteRes, false))
            binding!!.confirmButton.setText(getLocalizedString(confirmRes, false))
            binding!!.linkText.setText(getLocalizedString(linkRes, false))
        }
    }

    override fun setupListeners(dialog: Dialog) {
        binding?.closeImage?.onClick(DismissImageClickListener(dialog))
        binding?.linkText?.onClick(DismissTextClickListener(dialog))
        binding?.confirmButton?.onClick(RemovalConfirmClickListener(this, dialog))
    }

    override fun onResume() {
        super.onResume()

        trackScreenView(ScreenName.SUBSCRIPTION_PAYMENT_INFORMATION_REMOVAL_ALERT)
    }

    /**
     * The details screen is reported before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        trackScreenView(ScreenName.PAP_PAYMENT_AND_BILLING_DETAILS)

        super.onDismiss(dialog)
    }

    /**
     * Gives callers one entry point that builds the dialog's arguments for them.
     */
    object Navigator {
        fun open(source: Fragment, data: RemovalAlertData) {
            val navController = source.findNavController()

            // The dialog reads its argument back from the "data" key
            val bundle = Bundle()
            // The interface test runs on the class at run time; RemovalAlertData implements only
            // Serializable, so the else branch is taken.
            if (Parcelable::class.java.isAssignableFrom(RemovalAlertData::class.java)) {
                bundle.putParcelable("data", data as Parcelable)
            } else {
                // Throws only when the class implements neither interface, before anything is put
                // into the bundle.
                if (!Serializable::class.java.isAssignableFrom(RemovalAlertData::class.java)) {
                    throw UnsupportedOperationException(RemovalAlertData::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("data", data)
            }

            // The destination id must match this dialog's navigation graph entry, whose data
            // argument is what args.data reads back.
            navController.navigateSafe(R.id.removalAlertDialogFragment, bundle, null, null)
        }
    }
}
