package removalalert

import android.app.Dialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertDialogFragment

// The close image dismisses the dialog.
class DismissImageClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}

// "Cancel" dismisses the dialog.
class DismissTextClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}

// Confirms the removal: the screen below receives the id under the key of what is removed.
class RemovalConfirmClickListener(private val fragment: RemovalAlertDialogFragment, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = fragment.args.data
        fragment.setFragmentResult("REMOVE_DATA", bundleOf(data.screenConfig.resultKey to data.id))
        dialog.dismiss()
    }
}
