/*
 * Shows a QR code dialog. It inflates its own layout and hands GarnoDexQrBinder.Binder to its base
 * class. It draws a bitmap generated from the navigation argument's content into the right image
 * and sets a DialogDismissAction for the dialog as the left image's click listener. Screen
 * tracking switches to the QR pop-up on resume and back to the offer detail on dismiss.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import app.ui.binding.DualImageBinding
import clicks.setClickListener
import app.di.QrCodeGenerator
import app.ext.trackScreenView
import hu.jalbenex.core.domain.model.ScreenName
import garnodex.DialogDismissAction
import garnodex.GarnoDexQrArgs

open class GarnoDexQrDialogFragment :
    BaseBindingDialogFragment<DualImageBinding>(GarnoDexQrBinder.Binder) {

    private val args: GarnoDexQrArgs by navArgs()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131558616, container, false)
    }

    final override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PARTNER_OFFER_QR_POP_UP)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.PARTNER_OFFER_DETAIL)
    }

    final override fun bindDialog(dialogBinding: Dialog) {
        // With a null binding neither step runs; args is resolved lazily by navArgs, so missing
        // arguments fail on first access here.
        binding?.rightImage?.let {
            it.setImageBitmap(QrCodeGenerator.generateBitmap(requireContext(), args.content))
        }
        binding?.leftImage?.setClickListener(DialogDismissAction(dialogBinding))
    }
}
