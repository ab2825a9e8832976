package screens

import android.app.Dialog
import android.view.View

// Closes the ongoing transaction dialog (close button).
class LongClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
