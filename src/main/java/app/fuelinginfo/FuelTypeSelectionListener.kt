package app.fuelinginfo

import android.content.DialogInterface
import androidx.core.os.bundleOf
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment

/**
 * Debug selector of the fueling info screen: the picked [FuelTransactionState] name is handed to the screen as the
 * fragment result [REQUEST_KEY] (bundle key [KEY_STATE]), then the dialog closes.
 */
class FuelTypeSelectionListener(
    private val fragment: FuelingInfoFragment,
    private val stateNames: Array<String>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which in stateNames.indices) {
            fragment.parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_STATE to stateNames[which]))
        }
        dialog.dismiss()
    }

    companion object {
        const val REQUEST_KEY = "FUEL_TRANSACTION_STATE_SELECTED"
        const val KEY_STATE = "FUEL_TRANSACTION_STATE"
    }
}
