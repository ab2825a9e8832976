/*
 * Shows the can't-quit dialog: onCreateView inflates the layout, and the shared binder turns it
 * into the binding that setupDialog uses. setupDialog fills the subtitle with a localized,
 * highlighted description and makes both close controls dismiss the dialog; each step is skipped
 * when binding is null. Screen tracking reports the popup on resume and reports the fueling info
 * screen again once the dialog is dismissed.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.trackScreenView

import clicks.setOnClickListenerRecent

import app.ui.binding.FragmentCantQuitFuelingDialogBinding

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName

import base.BaseBindingDialogFragment

open class CantQuitFuelingDialogFragment : BaseBindingDialogFragment<FragmentCantQuitFuelingDialogBinding>(CantQuitFuelingBindingFunction.BINDER) {

    override fun setupDialog(dialog: Dialog) {
        binding?.subtitle?.let { it.highlightText(getLocalizedString(R.string.fueling_cant_quit_description, false), true) }
        binding?.buttonCloseIcon?.setOnClickListenerRecent { dialog.dismiss() }
        binding?.buttonClose?.setOnClickListenerRecent { dialog.dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false, so the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_cant_quit_fueling_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.PAP_FUELING_INFO)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_CANT_QUIT_FUELING_POPUP)
    }
}
