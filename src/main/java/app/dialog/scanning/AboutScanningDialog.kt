/*
 * Shows a dialog about scanning whose image and confirm button both dismiss it. Any dismissal also
 * finishes the hosting activity, because onDismiss runs after each one.
 */
package app.dialog.scanning

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import clicks.bindClick
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAboutScanningDialogBinding

class AboutScanningDialog : BaseBindingDialogFragment<FragmentAboutScanningDialogBinding>(
    bindingFactory = FragmentAboutScanningDialogBinding::bind
) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_about_scanning_dialog, container, false)

    override fun setupClickListeners(dialog: Dialog) {
    binding?.thumbnailImage?.bindClick {
        dialog.dismiss()
    }

    binding?.confirmButton?.bindClick {
        dialog.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // activity is null once the fragment is detached, and the safe call then skips finishing.
        activity?.finish()
    }

}
