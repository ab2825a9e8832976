package garnodex

import android.app.Dialog
import android.view.View

// Closes the partner offer QR code dialog.
class DialogDismissAction(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
