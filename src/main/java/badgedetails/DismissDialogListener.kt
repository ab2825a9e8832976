package badgedetails

import android.app.Dialog
import android.view.View

// "OK" closes the badge detail dialog.
class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
