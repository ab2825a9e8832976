package quitgame

import android.app.Dialog
import android.view.View

// Closes the quit prize winning game dialog (close icon).
class DismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
