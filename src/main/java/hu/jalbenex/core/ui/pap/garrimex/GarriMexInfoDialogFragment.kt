/*
 * A dialog that explains pump selection, inflated from its own layout. It tracks its popup screen
 * while resumed. When dismissed, it tracks the pump selection screen again, since that screen is
 * visible once more. The close button is wired once the dialog has been created.
 */
package hu.jalbenex.core.ui.pap.garrimex

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialogFragment
import clicks.setSafeOnClickListener
import databinding.FragmentPumpSelectionInfoDialogBinding
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName

class GarriMexInfoDialogFragment :
    BaseBindingDialogFragment<FragmentPumpSelectionInfoDialogBinding>(FragmentPumpSelectionInfoDialogBinding::bind) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pump_selection_info_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(screenName = ScreenName.PAP_PUMP_SELECTION_INFO_POPUP)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(screenName = ScreenName.PAP_PUMP_SELECTION)
    }

    override fun onDialogCreated(dialog: Dialog) {
        // binding is nullable here, so the close listener is attached only when a binding exists.
        binding?.btnClose?.setSafeOnClickListener { dialog.dismiss() }
    }
}
