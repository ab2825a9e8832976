package dradavex

import android.app.Dialog
import android.view.View

// Closes the redeem success dialog.
class CloseClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
