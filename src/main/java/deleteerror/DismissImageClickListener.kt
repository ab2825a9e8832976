package deleteerror

import android.app.Dialog
import android.view.View

// The close image dismisses the dialog.
class DismissImageClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
